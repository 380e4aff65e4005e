/*
 * Accepts a list for a content slot, checks that it is not null, and emits nothing; the composer
 * and flags are ignored and Unit is returned.
 */
package app.edits;

import U7.ComposableCallback3;

import Z.Composer;

import java.util.List;

public final class EmptyListHandler implements ComposableCallback3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        List list = (List) p1;
        Composer composer = (Composer) p2;
        ((Number) p3).intValue();
        x7.ActivityResultContractBase.checkNotNullParameter(list, "it");
        return G7.Unit.INSTANCE;
    }

    public static final EmptyListHandler INSTANCE = new EmptyListHandler();
}
