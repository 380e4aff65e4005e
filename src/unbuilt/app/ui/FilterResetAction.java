/*
 * Click handler for one category that updates the shared selection state and passes the new
 * selection to the activity's view model.
 */
package app.ui;

import com.garritor.wallpapersidtr.MainActivity;

import app.data.CategoryEntity;

public final class FilterResetAction implements U7.a_2 {

    public final CategoryEntity filter;
    public final MainActivity activity;
    public final Z.p0_2 selectedFilter;

    public FilterResetAction(CategoryEntity categoryEntity, MainActivity mainActivity, Z.p0_2 mutableState) {
        this.filter = categoryEntity;
        this.activity = mainActivity;
        this.selectedFilter = mutableState;
    }

    @Override
    public final Object invoke() {
        Z.p0_2 mutableState = this.selectedFilter;
        String str = (String) mutableState.getValue();
        CategoryEntity categoryEntity = this.filter;
        // Selecting the active category again falls back to "Recent".
        mutableState.setValue(x7.b_2.j(str, categoryEntity.name) ? "Recent" : categoryEntity.name);
        int stable = MainActivity.$stable;
        // The value is read back from the state after it is set, so the view model gets exactly
        // what was stored: current "Nature" with filter "Nature" sends "Recent", and current
        // "Recent" with filter "Nature" sends "Nature".
        this.activity.getViewModel().selectCategory((String) mutableState.getValue());
        return G7.E_2.a;
    }
}
