/*
 * Composes one lazy-list item holding a picker built by e8.I_2.g over the items list. On each pass
 * it reuses two objects cached in the composer: a PickerLayoutBlock keyed on index, which shapes
 * the picker's modifier, and a PickerSelectAction click handler bound to the lock-screen and
 * home-screen states, the filter state and the activity.
 */
package app.ui;

import com.garritor.wallpapersidtr.MainActivity;

public final class ScreenPickerItem implements U7.f_2 {

    public final int index;
    public final E.J_2 items;
    public final Z.z1_2 lockScreenState;
    public final Z.z1_2 homeScreenState;
    public final Z.p0_2 filterState;
    public final MainActivity activity;

    public ScreenPickerItem(int index, E.J_2 listState, Z.z1_2 state, Z.z1_2 state2, Z.p0_2 mutableState, MainActivity mainActivity) {
        this.index = index;
        this.items = listState;
        this.lockScreenState = state;
        this.homeScreenState = state2;
        this.filterState = mutableState;
        this.activity = mainActivity;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        F.r_2 itemScope = (F.r_2) obj;
        Z.o_2 composer = (Z.o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        x7.b_2.D(itemScope, "$this$item");
        Z.t_2 composerImpl;
        // Skips all building when intValue & 17 equals 16 and y() returns true; for example, 16
        // qualifies and 17 does not. O() is then the only call made.
        if ((intValue & 17) == 16 && (composerImpl = (Z.t_2) composer).y()) {
            composerImpl.O();
        } else {
            D.j_2 padding = D.m_2.g(24);
            l0.o_2 emptyModifier = l0.o_2.b;
            Z.t_2 composerImpl2 = (Z.t_2) composer;
            composerImpl2.U(2098123517);
            int index = this.index;
            // The PickerLayoutBlock is rebuilt and stored with e0 only when e(index) returns true
            // or the slot holds the Z.n_2.a marker. Otherwise the cached block is reused.
            boolean indexChanged = composerImpl2.e(index);
            Object cachedItem = composerImpl2.I();
            X.l_2 emptySlot = Z.n_2.a;
            if (indexChanged || cachedItem == emptySlot) {
                cachedItem = new PickerLayoutBlock(index);
                composerImpl2.e0(cachedItem);
            }
            U7.f_2 itemContent = (U7.f_2) cachedItem;
            composerImpl2.q(false);
            // The cached block goes into ui.layout.a_2.f on the empty modifier, followed by e_2.b
            // with 1.0F, the same call with 1.0F used for the filled containers in
            // PreviewPairItem.
            l0.r_2 pickerModifier = androidx.compose.foundation.layout.e_2.b(androidx.compose.ui.layout.a_2.f(emptyModifier, itemContent), 1.0F);
            D.X_2 pickerContentPadding = androidx.compose.foundation.layout.d_2.a(16, 0.0F, 2);
            composerImpl2.U(2098152102);
            Z.z1_2 lockScreenState = this.lockScreenState;
            boolean lockChanged = composerImpl2.g(lockScreenState);
            Z.z1_2 homeScreenState = this.homeScreenState;
            boolean homeChanged = lockChanged | composerImpl2.g(homeScreenState);
            Z.p0_2 filterState = this.filterState;
            // The non-short-circuit | makes all four checks run on every pass, even after an
            // earlier one returns true. The action is rebuilt if any of them returned true.
            boolean filterChanged = homeChanged | composerImpl2.g(filterState);
            MainActivity mainActivity = this.activity;
            boolean anyChanged = filterChanged | composerImpl2.i(mainActivity);
            Object viewPagerInstance = composerImpl2.I();
            if (anyChanged || viewPagerInstance == emptySlot) {
                viewPagerInstance = new PickerSelectAction(lockScreenState, homeScreenState, filterState, mainActivity);
                composerImpl2.e0(viewPagerInstance);
            }
            U7.c_2 onClick = (U7.c_2) viewPagerInstance;
            composerImpl2.q(false);
            // The 24-unit D.m_2.g arrangement and the d_2.a(16, ...) value go to separate
            // parameters, and the cached PickerSelectAction is passed as the click handler.
            e8.I_2.g(pickerModifier, this.items, pickerContentPadding, false, padding, null, null, false, onClick, composerImpl2, 24960, 232);
        }
        return G7.E_2.a;
    }
}
