/*
 * Calls AppComposables.ImageTextCard again with the text, URL, favourite flag, modifier and click
 * callback captured at construction, using the composer passed to invoke.
 */
package app.ui;

import components.AppComposables;

public final class ImageTextCardContent implements U7.e_2 {
    public final int flags;
    public final int changed;
    public final String text;
    public final boolean favourite;
    public final l0.r_2 modifier;
    public final String imageUrl;
    public final U7.a_2 onClick;

    public ImageTextCardContent(final String text, final String imageUrl, final boolean favourite, final l0.r_2 modifier, final U7.a_2 onClick, final int changed, final int flags) {
        this.text = text;
        this.imageUrl = imageUrl;
        this.favourite = favourite;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int updatedChanged;
        p1 = (Z.o_2)p1;
        ((Integer)p2).intValue();
        // changed | 1 forces the lowest bit on whatever its earlier value; for example, 6 becomes
        // 7 before Z.v_2.o receives it. flags passes through unchanged.
        updatedChanged = Z.v_2.o(changed | 1);
        AppComposables.ImageTextCard(text, imageUrl, favourite, modifier, onClick, (Z.o_2)p1, updatedChanged, flags);
        return G7.E_2.a;
    }
}
