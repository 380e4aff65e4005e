/*
 * Emits no UI at all; it only reads the changed flags, and when (flags & 3) == 2 and the composer
 * is skipping, it skips to the group end.
 */
package app.edits;

import U7.Function2;

import Z.Composer;
import Z.ComposerImpl;

public final class EmptyContentLambda implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 0x3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return G7.Unit.INSTANCE;
    }

    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();
}
