/*
 * Calls AppComposables.WallpaperCard again with the wallpaper, modifier and both callbacks
 * captured at construction, using the composer passed to invoke.
 */
package app.ui;

import components.AppComposables;
import app.data.WallpaperEntity;

public final class WallpaperCardContent implements U7.e_2 {
    public final int flags;
    public final WallpaperEntity wallpaper;
    public final U7.a_2 onClick;
    public final l0.r_2 modifier;
    public final int changed;
    public final U7.c_2 onFavouriteClick;

    public WallpaperCardContent(final WallpaperEntity wallpaper, final l0.r_2 modifier, final U7.c_2 onFavouriteClick, final U7.a_2 onClick, final int changed, final int flags) {
        this.wallpaper = wallpaper;
        this.modifier = modifier;
        this.onFavouriteClick = onFavouriteClick;
        this.onClick = onClick;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int updatedChanged;
        p1 = (Z.o_2)p1;
        ((Integer)p2).intValue();
        // The lowest bit of changed is forced on before Z.v_2.o receives it; for example, 4
        // becomes 5 and 5 stays 5. flags passes through unchanged.
        updatedChanged = Z.v_2.o(changed | 1);
        AppComposables.WallpaperCard(wallpaper, modifier, onFavouriteClick, onClick, (Z.o_2)p1, updatedChanged, flags);
        return G7.E_2.a;
    }
}
