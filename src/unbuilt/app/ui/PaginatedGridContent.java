/*
 * Fills a lazy vertical grid for the home screen. It first adds header items in order: screen
 * name, spacer, screen picker, and the category row when the current query is empty. Then it adds
 * one item for each entry in the paged snapshot, followed by status items taken from the paging
 * load states: no results, then either loading or error. All captured state comes from the
 * constructor and is read afresh on each invoke.
 */
package app.ui;

import com.garritor.wallpapersidtr.MainActivity;

public final class PaginatedGridContent implements U7.c_2 {
    public final o2.c_2 paginatedResult;
    public final MainActivity activity;
    public final K0.q1_2 scrollState;
    public final Z.z1_2 stateDelegate;
    public final int columns;
    public final E.J_2 categoryListState;
    public final Z.z1_2 categoriesDelegate;
    public final Z.p0_2 currentCategory;
    public final l2.K_2 navController;

    public PaginatedGridContent(o2.c_2 c_2Var, MainActivity mainActivity, K0.q1_2 q1_2Var, Z.z1_2 state, int i, E.J_2 j_2, Z.z1_2 state2, Z.p0_2 mutableState, l2.K_2 k_2) {
        this.paginatedResult = c_2Var;
        this.activity = mainActivity;
        this.scrollState = q1_2Var;
        this.stateDelegate = state;
        this.columns = i;
        this.categoryListState = j_2;
        this.categoriesDelegate = state2;
        this.currentCategory = mutableState;
        this.navController = k_2;
    }

    @Override
    public final Object invoke(Object obj) {
        F.F_2 f_2 = (F.F_2) obj;
        o2.c_2 paginatedResult = this.paginatedResult;
        x7.b_2.D(paginatedResult, "$paginatedResult");
        MainActivity activity = this.activity;
        x7.b_2.D(activity, "this$0");
        Z.z1_2 stateDelegate = this.stateDelegate;
        x7.b_2.D(stateDelegate, "$state$delegate");
        E.J_2 categoryListState = this.categoryListState;
        x7.b_2.D(categoryListState, "$categoryListState");
        Z.z1_2 categoriesDelegate = this.categoriesDelegate;
        x7.b_2.D(categoriesDelegate, "$categories$delegate");
        Z.p0_2 currentCategory = this.currentCategory;
        x7.b_2.D(currentCategory, "$currentCategory$delegate");
        l2.K_2 navController = this.navController;
        x7.b_2.D(navController, "$navController");
        x7.b_2.D(f_2, "$this$LazyVerticalGrid");
        // Items are tagged by Z2.c_2 objects built from the integers 2 through 9, one different
        // number for each kind of item added here.
        Z2.c_2 span2Id = new Z2.c_2(2);
        ScreenName screenNameItem = new ScreenName(activity, this.scrollState, stateDelegate);
        Object emptyLambda = h0.c_2.a;
        F.F_2.a(f_2, span2Id, new h0.b_2(-275455719, screenNameItem, true));
        F.F_2.a(f_2, new Z2.c_2(3), ComposableLambdas.spacerItem);
        ScreenPickerItem screenPickerItem = new ScreenPickerItem(this.columns, categoryListState, stateDelegate, categoriesDelegate, currentCategory, activity);
        F.F_2.a(f_2, new Z2.c_2(4), new h0.b_2(2010083217, screenPickerItem, true));
        // The category row is shown only while HomeState's currentQuery is empty; any non-empty
        // query leaves it out.
        if (((HomeState) stateDelegate.getValue()).currentQuery.length() == 0) {
            CategoryItemContent categoryItem = new CategoryItemContent(1, currentCategory, activity);
            F.F_2.a(f_2, new Z2.c_2(5), new h0.b_2(-1468046988, categoryItem, true));
        }
        Z.k1_2 itemSnapshot = paginatedResult.c;
        // The item count is read from the current value of paginatedResult.c, so the grid gets
        // exactly that many paged slots.
        int i2 = ((n2.K_2) itemSnapshot.getValue()).a();
        Z2.c_2 key = new Z2.c_2(6);
        w.h_2 contentType = new w.h_2(27, key, paginatedResult);
        WallpaperContent itemContent = new WallpaperContent(paginatedResult, activity, navController, 0);
        h0.b_2 contentComposable = new h0.b_2(-908405056, itemContent, true);
        F.E_2 contentTypeLambda = F.E_2.b;
        F.l_2 gridScope = (F.l_2) f_2;
        F.i_2 interval = new F.i_2(contentType, F.j_2.b, contentTypeLambda, contentComposable);
        // The interval covering i2 items is appended through gridScope.c.a. Its w.h_2 is built
        // with variant 27 from key 6 and the paged result.
        gridScope.c.a(i2, interval);
        n2.P_2 loadState2 = paginatedResult.a().e;
        n2.O_2 emptyState = null;
        // "No Results" is added only when e is non-null, its a is n2.N, c.a is true, and the
        // snapshot holds fewer than one item. Example: with those states and count 0 it is shown,
        // but count 1 leaves it out.
        if ((loadState2 != null ? loadState2.a : null) instanceof n2.N && paginatedResult.a().c.a && ((n2.K_2) itemSnapshot.getValue()).a() < 1) {
            F.F_2.a(f_2, new Z2.c_2(7), ComposableLambdas.noResultsItem);
        }
        n2.P_2 loadState3 = paginatedResult.a().e;
        // Loading takes precedence over error. If e's a or c is n2.M_2, only the loading item is
        // added; otherwise the error item is added when either of them is n2.L_2.
        if (!((loadState3 != null ? loadState3.a : null) instanceof n2.M_2) && !(paginatedResult.a().c instanceof n2.M_2)) {
            n2.P_2 loadState4 = paginatedResult.a().e;
            if ((loadState4 != null ? loadState4.a : emptyState) instanceof n2.L_2 || paginatedResult.a().c instanceof n2.L_2) {
                F.F_2.a(f_2, new Z2.c_2(9), ComposableLambdas.errorItem);
            }
        } else {
            F.F_2.a(f_2, new Z2.c_2(8), ComposableLambdas.loadingItem);
        }
        return G7.E_2.a;
    }
}
