/*
 * Supplies two kinds of composable content. Kind 0 renders one item of a paged wallpaper list by
 * index: it raises the presenter's accessing flag, records the index, sends a hint for it and
 * clears the flag. It then reads the item and shows a WallpaperCard whose favourite and click
 * callbacks are cached between calls. Any other kind draws a navigation screen from a modifier and
 * a state, with a back callback built from the host. The two Object fields hold different types
 * for each kind, so kind and those arguments must match.
 */
package app.ui;

import android.util.Log;

import com.garritor.wallpapersidtr.MainActivity;

import components.AppComposables;
import app.data.WallpaperEntity;

public final class PagedItemsContent implements U7.g_2 {
    /**
     * 0 selects the paged item and any other value selects the screen; itemsOrModifier and
     * activityOrState are cast according to this choice.
     */
    public final int kind;
    public final Object itemsOrModifier;
    public final Object activityOrState;
    public final l2.K_2 host;

    public PagedItemsContent(Object itemsOrModifier, Object activityOrState, l2.K_2 host, int kind) {
        this.kind = kind;
        this.itemsOrModifier = itemsOrModifier;
        this.activityOrState = activityOrState;
        this.host = host;
    }

    @Override // U7.g_2
    public final Object k(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        G7.E_2 unit = G7.E_2.a;
        X.l_2 empty = Z.n_2.a;
        switch (i) {
            case 0:
                F.r_2 items = (F.r_2) obj;
                int intValue = ((Number) obj2).intValue();
                Z.o_2 composer = (Z.o_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                x7.b_2.D(items, "$this$items");
                // If neither bit 16 nor bit 32 is set yet, the index's status is worked out now:
                // 32 if e reports true for the index, otherwise 16.
                if ((intValue2 & 48) == 0) {
                    intValue2 |= ((Z.t_2) composer).e(intValue) ? 32 : 16;
                }
                // 145 masks bits 1, 16 and 128. A result of 144 means bits 16 and 128 are set and
                // bit 1 is clear; only then may the item be skipped, and only if the skipping
                // check also passes.
                if ((intValue2 & 145) == 144) {
                    Z.t_2 skipping = (Z.t_2) composer;
                    if (skipping.y()) {
                        skipping.O();
                        return unit;
                    }
                }
                o2.c_2 pagingItems = (o2.c_2) this.itemsOrModifier;
                o2.b_2 presenter = pagingItems.b;
                h8.v0_2 accessing = presenter.j;
                // Mark the presenter as busy until the item has been read
                while (true) {
                    Object value = accessing.getValue();
                    ((Boolean) value).getClass();
                    // Reads the flag again and retries each time accessing.l returns false.
                    if (accessing.l(value, Boolean.TRUE)) {
                        break;
                    }
                }
                presenter.h = true;
                presenter.i = intValue;
                // Level 2 is Log.VERBOSE, so the message string is built only when verbose logging
                // is enabled for the Paging tag.
                if (Log.isLoggable("Paging", 2)) {
                    String message = "Accessing item index[" + intValue + "]";
                    x7.b_2.D(message, "message");
                    Log.v("Paging", message, null);
                }
                n2.J_2 hintReceiver = presenter.b;
                // When presenter.b is null no hint is sent, but the item is still read.
                if (hintReceiver != null) {
                    hintReceiver.a(presenter.d.a(intValue));
                }
                n2.R0_2 pageList = presenter.d;
                // Valid indices run from 0 to pageList.e() minus one; any other value reaches the
                // IndexOutOfBoundsException below.
                if (intValue >= 0) {
                    if (intValue < pageList.e()) {
                        // Converts the absolute index into one relative to pageList.c. For
                        // example, with c = 20 and index 25 the offset is 5, which is used only if
                        // it is below pageList.b.
                        int offset = intValue - pageList.c;
                        if (offset >= 0 && offset < pageList.b) {
                            pageList.b(offset);
                        }
                        // The accessing flag is cleared here, before the item lookup on the next
                        // line, using the same retry loop.
                        h8.v0_2 released = presenter.j;
                        Object value2;
                        do {
                            value2 = released.getValue();
                            ((Boolean) value2).getClass();
                        } while (!released.l(value2, Boolean.FALSE));
                        WallpaperEntity wallpaperEntity = (WallpaperEntity) ((n2.K_2) pagingItems.c.getValue()).get(intValue);
                        // A null entry draws nothing for this index and returns unit.
                        if (wallpaperEntity == null) {
                            return unit;
                        }
                        MainActivity mainActivity = (MainActivity) this.activityOrState;
                        int stability = MainActivity.STABILITY;
                        AccountViewModel accountViewModel = mainActivity.getAccountViewModel();
                        Z.t_2 composerImpl = (Z.t_2) composer;
                        composerImpl.U(2098299931);
                        boolean z = composerImpl.i(accountViewModel);
                        Object favouriteSlot = composerImpl.I();
                        // The favourite callback is a method reference to updateFavouriteStatus on
                        // the account view model, rebuilt only when that view model instance
                        // changes.
                        if (z || favouriteSlot == empty) {
                            favouriteSlot = new MethodReference(1, accountViewModel, AccountViewModel.class, "updateFavouriteStatus", "updateFavouriteStatus(Ljava/lang/String;)V", 0);
                            composerImpl.e0(favouriteSlot);
                        }
                        a8.e_2 function = (a8.e_2) favouriteSlot;
                        composerImpl.q(false);
                        U7.c_2 onFavouriteClick = (U7.c_2) function;
                        composerImpl.U(2098302487);
                        // The click action captures both the host and the wallpaperEntity, so it
                        // is rebuilt when either changes and each card's click stays bound to its
                        // own wallpaper.
                        boolean z2 = composerImpl.i(this.host) | composerImpl.g(wallpaperEntity);
                        Object clickSlot = composerImpl.I();
                        l2.K_2 navHost = this.host;
                        if (z2 || clickSlot == empty) {
                            clickSlot = new WallpaperClickAction(1, navHost, wallpaperEntity);
                            composerImpl.e0(clickSlot);
                        }
                        U7.a_2 onClick = (U7.a_2) clickSlot;
                        composerImpl.q(false);
                        AppComposables.WallpaperCard(wallpaperEntity, null, onFavouriteClick, onClick, composerImpl, 0, 2);
                        return unit;
                    }
                } else {
                    pageList.getClass();
                }
                // Reached for a negative index or for one not below pageList.e().
                throw new IndexOutOfBoundsException(r2.a_2.p("Index: ", intValue, ", Size: ").append(pageList.e()).toString());
            default:
                w.s_2 composable = (w.s_2) obj;
                l2.m_2 it = (l2.m_2) obj2;
                Z.o_2 screenComposer = (Z.o_2) obj3;
                ((Number) obj4).intValue();
                x7.b_2.D(composable, "$this$composable");
                x7.b_2.D(it, "it");
                // In this branch itemsOrModifier holds the modifier and activityOrState holds the
                // W.V0_2 state.
                l0.r_2 modifier = (l0.r_2) this.itemsOrModifier;
                W.V0_2 state = (W.V0_2) this.activityOrState;
                Z.t_2 screen = (Z.t_2) screenComposer;
                screen.U(-862473665);
                l2.K_2 navController = this.host;
                boolean hostChanged = screen.i(navController);
                Object backSlot = screen.I();
                // The back callback is a SharedCallback with tag 1 around navController, remade
                // only when the host changes.
                if (hostChanged || backSlot == empty) {
                    backSlot = new SharedCallback(navController, 1);
                    screen.e0(backSlot);
                }
                U7.c_2 onBack = (U7.c_2) backSlot;
                screen.q(false);
                C0.d_2.E(state, modifier, null, onBack, screen, 6, 4);
                return unit;
        }
    }
}
