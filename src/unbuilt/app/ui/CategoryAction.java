/*
 * A no-argument action whose behaviour depends on variant. Variant 0 sets the category state to
 * "Recent" and sets the view model's category to null. Any other variant clears both the text
 * state and the view model's search query. The activity and the state holder are fixed at
 * construction and are read again on each call.
 */
package app.ui;

import com.garritor.wallpapersidtr.MainActivity;

public final class CategoryAction implements U7.a_2 {
    public final int variant;
    public final MainActivity activity;
    public final Z.p0_2 state;

    public CategoryAction(int variant, Z.p0_2 state, MainActivity activity) {
        this.variant = variant;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        G7.E_2 unit = G7.E_2.a;
        int i = this.variant;
        Z.p0_2 mutableState = this.state;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                x7.b_2.D(mainActivity, "this$0");
                x7.b_2.D(mutableState, "$currentCategory$delegate");
                // The category state gets the literal "Recent", while the view model gets null and
                // not the same label.
                mutableState.setValue("Recent");
                int i2 = MainActivity.$stable;
                mainActivity.getViewModel().setCategory(null);
                return unit;
            case 1:
                x7.b_2.D(mainActivity, "this$0");
                x7.b_2.D(mutableState, "$internalText$delegate");
                int i3 = MainActivity.$stable;
                // Variants 1 and default both leave the query empty, but in opposite order.
                // Variant 1 updates the view model before the state, and the default case updates
                // the state first.
                mainActivity.getViewModel().setSearchQuery(new String());
                mutableState.setValue(new String());
                return unit;
            default:
                x7.b_2.D(mainActivity, "this$0");
                x7.b_2.D(mutableState, "$internalText$delegate");
                mutableState.setValue("");
                int i4 = MainActivity.$stable;
                mainActivity.getViewModel().setSearchQuery("");
                return unit;
        }
    }
}
