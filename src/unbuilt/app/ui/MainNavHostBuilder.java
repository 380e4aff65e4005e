/*
 * Builds the navigation graph by registering four routes on the given graph builder: "home",
 * "favourites", "account" and the detail screen's route. The constructor captures state that the
 * screens share, and invoke hands a different subset to each route's content object. Home gets the
 * category, scroll, column, category list and paging state, favourites gets the status bar
 * modifier, snackbar host and controller, and account gets the activity, fit setting, state and
 * theme.
 */
package app.ui;

import com.garritor.wallpapersidtr.MainActivity;
import navigation.AccountScreen;
import navigation.DetailScreen;
import navigation.FavouritesScreen;
import navigation.HomeScreen;

public final class MainNavHostBuilder implements U7.c_2 {
    public final Z.p0_2 $currentCategory$delegate;
    public final MainActivity this$0;
    public final U.p_2 refreshState;
    public final l0.r_2 statusBarModifier;
    public final Z.z1_2 state;
    /**
     * scrollState and columns go into the home content without first passing through x7.b_2.D,
     * unlike the other captured values.
     */
    public final K0.q1_2 scrollState;
    public final int columns;
    public final E.J_2 categoryListState;
    public final Z.z1_2 categories;
    public final o2.c_2 paginatedResult;
    public final l2.K_2 navController;
    public final W.V0_2 snackbarHostState;
    public final Z.z1_2 fitWallpaperToScreen;
    public final Z.z1_2 currentTheme;

    public MainNavHostBuilder(Z.p0_2 currentCategory, MainActivity mainActivity, U.p_2 refreshState, l0.r_2 statusBarModifier, Z.z1_2 state, K0.q1_2 scrollState, int columns, E.J_2 categoryListState, Z.z1_2 categories, o2.c_2 paginatedResult, l2.K_2 navController, W.V0_2 snackbarHostState, Z.z1_2 fitWallpaperToScreen, Z.z1_2 currentTheme) {
        this.$currentCategory$delegate = currentCategory;
        this.this$0 = mainActivity;
        this.refreshState = refreshState;
        this.statusBarModifier = statusBarModifier;
        this.state = state;
        this.scrollState = scrollState;
        this.columns = columns;
        this.categoryListState = categoryListState;
        this.categories = categories;
        this.paginatedResult = paginatedResult;
        this.navController = navController;
        this.snackbarHostState = snackbarHostState;
        this.fitWallpaperToScreen = fitWallpaperToScreen;
        this.currentTheme = currentTheme;
    }

    @Override
    public final Object invoke(Object obj) {
        l2.I_2 navGraphBuilder = (l2.I_2) obj;
        Z.p0_2 currentCategory = this.$currentCategory$delegate;
        // Each captured reference is passed to x7.b_2.D with its name before use. The graph
        // builder argument is passed last, after every captured value.
        x7.b_2.D(currentCategory, "$currentCategory$delegate");
        MainActivity mainActivity = this.this$0;
        x7.b_2.D(mainActivity, "this$0");
        U.p_2 refreshState = this.refreshState;
        x7.b_2.D(refreshState, "$refreshState");
        l0.r_2 statusBarModifier = this.statusBarModifier;
        x7.b_2.D(statusBarModifier, "$statusBarModifier");
        Z.z1_2 state = this.state;
        x7.b_2.D(state, "$state$delegate");
        E.J_2 categoryListState = this.categoryListState;
        x7.b_2.D(categoryListState, "$categoryListState");
        Z.z1_2 categories = this.categories;
        x7.b_2.D(categories, "$categories$delegate");
        o2.c_2 paginatedResult = this.paginatedResult;
        x7.b_2.D(paginatedResult, "$paginatedResult");
        l2.K_2 navController = this.navController;
        x7.b_2.D(navController, "$navController");
        W.V0_2 snackbarHostState = this.snackbarHostState;
        x7.b_2.D(snackbarHostState, "$snackbarHostState");
        Z.z1_2 fitWallpaperToScreen = this.fitWallpaperToScreen;
        x7.b_2.D(fitWallpaperToScreen, "$fitWallpaperToScreen$delegate");
        Z.z1_2 currentTheme = this.currentTheme;
        x7.b_2.D(currentTheme, "$currentTheme$delegate");
        x7.b_2.D(navGraphBuilder, "$this$NavHost");
        HomeScreen homeScreen = HomeScreen.INSTANCE;
        // The home content takes eleven captured values, among them the nav controller, so grid
        // items can move to other routes.
        HomeRouteContent homeContent = new HomeRouteContent(currentCategory, mainActivity, refreshState, statusBarModifier, state, this.scrollState, this.columns, categoryListState, categories, paginatedResult, navController);
        Object emptyLambda = h0.c_2.a;
        // Each content object is wrapped in h0.b_2 with its own integer key and true. The three
        // wrapped routes use three different keys.
        K4.b_2.g(navGraphBuilder, "home", new h0.b_2(851101317, homeContent, true));
        FavouritesScreen favouritesScreen = FavouritesScreen.INSTANCE;
        // Favourites uses variant 1 of WallpaperContent, while PaginatedGridContent uses variant 0
        // of the same class for grid items.
        WallpaperContent favouritesContent = new WallpaperContent(statusBarModifier, snackbarHostState, navController, 1);
        K4.b_2.g(navGraphBuilder, "favourites", new h0.b_2(-1419084804, favouritesContent, true));
        AccountScreen accountScreen = AccountScreen.INSTANCE;
        // The account content is the only route content that receives fitWallpaperToScreen and
        // currentTheme.
        AccountRouteContent accountContent = new AccountRouteContent(mainActivity, statusBarModifier, fitWallpaperToScreen, state, currentTheme);
        K4.b_2.g(navGraphBuilder, "account", new h0.b_2(-1743093187, accountContent, true));
        // The detail route takes its path from DetailScreen.INSTANCE.route and reuses the prebuilt
        // ComposableLambdas.detailRoute, so it captures none of this builder's fields.
        K4.b_2.g(navGraphBuilder, DetailScreen.INSTANCE.route, ComposableLambdas.detailRoute);
        return G7.E_2.a;
    }
}
