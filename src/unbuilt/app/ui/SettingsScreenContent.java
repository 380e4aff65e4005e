/*
 * Given a scope, a navigation entry and a composer, gathers the arguments for
 * AppScreens.SettingsScreen from three state holders and the activity's MainViewModel, then calls
 * it once. Five callbacks follow one pattern: call U with a fixed key, pass the receiver to i, and
 * reuse the object from I() unless i returns true or I() returns Z.n_2.a. Otherwise a new object
 * is stored with e0, and q(false) closes the block. The first four blocks take a MainViewModel as
 * receiver and the fifth takes the activity.
 */
package app.ui;

import com.garritor.wallpapersidtr.MainActivity;

public final class SettingsScreenContent implements U7.g_2 {
    public final MainActivity activity;
    public final l0.r_2 modifier;
    public final Z.z1_2 checkedState;
    public final Z.z1_2 preferencesState;
    public final Z.z1_2 selectedIndexState;

    public SettingsScreenContent(MainActivity mainActivity, l0.r_2 modifier, Z.z1_2 checkedState, Z.z1_2 preferencesState, Z.z1_2 selectedIndexState) {
        this.activity = mainActivity;
        this.modifier = modifier;
        this.checkedState = checkedState;
        this.preferencesState = preferencesState;
        this.selectedIndexState = selectedIndexState;
    }

    @Override
    public final Object k(Object obj, Object obj2, Object obj3, Object obj4) {
        w.s_2 scope = (w.s_2) obj;
        l2.m_2 entry = (l2.m_2) obj2;
        Z.o_2 composer = (Z.o_2) obj3;
        ((Number) obj4).intValue();
        x7.b_2.D(scope, "$this$composable");
        x7.b_2.D(entry, "it");
        // The stored value is unboxed to boolean, so a null value throws NullPointerException.
        boolean checked = (Boolean) this.checkedState.getValue();
        MainActivity mainActivity = this.activity;
        // getViewModel() is called again before each later use; every cached callback is checked
        // against the view model read right before it.
        MainViewModel viewModel = mainActivity.getViewModel();
        Z.t_2 composerImpl = (Z.t_2) composer;
        // Each callback is remembered and only recreated when its receiver changes.
        composerImpl.U(-862460996);
        boolean changed = composerImpl.i(viewModel);
        Object remembered = composerImpl.I();
        X.l_2 empty = Z.n_2.a;
        if (changed || remembered == empty) {
            remembered = new ViewModelCallback(viewModel, 0);
            composerImpl.e0(remembered);
        }
        a8.e_2 firstCallback = (a8.e_2) remembered;
        composerImpl.q(false);
        SettingsState state = (SettingsState) mainActivity.getViewModel().state.getValue();
        // enabled stays a Boolean object and is passed as is, so a null reaches SettingsScreen
        // unchanged.
        Boolean enabled = ((PreferencesState) this.preferencesState.getValue()).enabled;
        Q4.m_2 settingsValue = mainActivity.getViewModel().settings.f;
        MainViewModel viewModel1 = mainActivity.getViewModel();
        composerImpl.U(-862446896);
        boolean changed1 = composerImpl.i(viewModel1);
        Object remembered1 = composerImpl.I();
        if (changed1 || remembered1 == empty) {
            remembered1 = new ViewModelAction(viewModel1, 0);
            composerImpl.e0(remembered1);
        }
        a8.e_2 firstAction = (a8.e_2) remembered1;
        composerImpl.q(false);
        int selectedIndex = ((Number) this.selectedIndexState.getValue()).intValue();
        MainViewModel viewModel2 = mainActivity.getViewModel();
        composerImpl.U(-862440329);
        boolean changed2 = composerImpl.i(viewModel2);
        Object remembered2 = composerImpl.I();
        if (changed2 || remembered2 == empty) {
            remembered2 = new ViewModelCallback(viewModel2, 1);
            composerImpl.e0(remembered2);
        }
        a8.e_2 secondCallback = (a8.e_2) remembered2;
        composerImpl.q(false);
        MainViewModel viewModel3 = mainActivity.getViewModel();
        composerImpl.U(-862437961);
        boolean changed3 = composerImpl.i(viewModel3);
        Object remembered3 = composerImpl.I();
        if (changed3 || remembered3 == empty) {
            remembered3 = new ViewModelAction(viewModel3, 1);
            composerImpl.e0(remembered3);
        }
        a8.e_2 secondAction = (a8.e_2) remembered3;
        composerImpl.q(false);
        // The cached objects are cast to a second interface here, so ViewModelCallback must
        // implement both a8.e_2 and U7.c_2, and ViewModelAction both a8.e_2 and U7.a_2.
        U7.c_2 onFirst = (U7.c_2) firstCallback;
        U7.c_2 onSecond = (U7.c_2) secondCallback;
        // This fifth cached block takes mainActivity as receiver; ActivityAction variant 0 becomes
        // the activityAction argument.
        composerImpl.U(-862456380);
        boolean changed4 = composerImpl.i(mainActivity);
        Object remembered4 = composerImpl.I();
        if (changed4 || remembered4 == empty) {
            remembered4 = new ActivityAction(mainActivity, 0);
            composerImpl.e0(remembered4);
        }
        U7.a_2 activityAction = (U7.a_2) remembered4;
        composerImpl.q(false);
        U7.a_2 onFirstAction = (U7.a_2) firstAction;
        U7.a_2 onSecondAction = (U7.a_2) secondAction;
        // Argument order matters: the two callbacks flank selectedIndex, and activityAction comes
        // before the two view model actions; the last three ints are zero.
        AppScreens.SettingsScreen(checked, onFirst, selectedIndex, onSecond, enabled, settingsValue, this.modifier, state, activityAction, onFirstAction, onSecondAction, composerImpl, 0, 0, 0);
        return G7.E_2.a;
    }
}
