/*
 * Fills the favourites grid. Each invocation first adds a header item, FavouritesHeaderItem
 * wrapped in h0.b_2, then one grid entry per favourite in the list that favourites currently
 * holds. LazyFavouriteItem renders each entry and C0_2 supplies the content types.
 */
package app.favorites;

import F.F_2;

import G7.E_2;

import Z.p0_2;
import Z.z1_2;

import Z2.I_2;

import java.util.List;

import app.ui.converters.C0_2;

public final class FavouritesGridContent implements U7.c_2 {
    public final FavouritesViewModel viewModel;
    public final z1_2 favourites;
    public final U7.c_2 onClick;

    public FavouritesGridContent(FavouritesViewModel viewModel, p0_2 favourites, U7.c_2 onClick) {
        this.viewModel = viewModel;
        this.favourites = favourites;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj) {
        F_2 $this$LazyVerticalGrid = (F_2) obj;
        androidx.compose.foundation.layout.b_2 layoutScope = androidx.compose.foundation.layout.b_2.a;
        z1_2 favourites = this.favourites;
        x7.b_2.D(favourites, "$favourites$delegate");
        U7.c_2 onClick = this.onClick;
        x7.b_2.D(onClick, "$onClick");
        x7.b_2.D($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
        I_2 span = new I_2(3);
        FavouritesViewModel viewModel;
        FavouritesHeaderItem favouritesHeaderItem = new FavouritesHeaderItem(layoutScope, viewModel = this.viewModel);
        Object lambdas = h0.c_2.a;
        F_2.a($this$LazyVerticalGrid, span, new h0.b_2(1988017800, favouritesHeaderItem, true));
        // The list is read once per invocation, so the item count and the list given to both C0_2
        // and LazyFavouriteItem always agree within one pass.
        List list = (List) favourites.getValue();
        FavouriteContentType contentType = FavouriteContentType.INSTANCE;
        int size = list.size();
        C0_2 itemContentType = new C0_2(23, contentType, list);
        LazyFavouriteItem lazyFavouriteItem = new LazyFavouriteItem(list, viewModel, onClick);
        h0.b_2 itemContent = new h0.b_2(699646206, lazyFavouriteItem, true);
        F.l_2 gridScope = (F.l_2) $this$LazyVerticalGrid;
        F.i_2 interval = new F.i_2(null, F.j_2.b, itemContentType, itemContent);
        // Registers all size entries under a single interval. An empty list adds no entries, but
        // the header above is still added.
        gridScope.c.a(size, interval);
        return E_2.a;
    }
}
