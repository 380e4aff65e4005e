/*
 * Zero-argument callback that hands only the captured favourite's id string to onClick, never the
 * whole item.
 */
package app.favorites;

import G7.E_2;

import app.model.Favourite;

public final class ItemClickAction implements U7.a_2 {
    public final U7.c_2 onClick;
    public final Favourite item;

    public ItemClickAction(U7.c_2 onClick, Favourite item) {
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        String id = this.item.id;
        this.onClick.invoke(id);
        return E_2.a;
    }
}
