/*
 * Wraps four stateless lambda singletons in ComposableLambdaImpl objects once, at class
 * initialization, so composition reuses the same instances, each under its own fixed key.
 * statusContent wraps ApplyStatusLambda and is the content that ComposeContentLambda passes to
 * StatusSwitcher.
 */
package app.edits;

import h0.ComposableLambdaImpl;
import h0.LambdaInit;

public abstract class ComposableSingletons {

    public static final ComposableLambdaImpl listContent;
    public static final ComposableLambdaImpl emptyContent;
    public static final ComposableLambdaImpl itemContent;
    public static final ComposableLambdaImpl statusContent;

    static {
        EmptyListHandler item = EmptyListHandler.INSTANCE;
        Object init = LambdaInit.INSTANCE;
        listContent = new ComposableLambdaImpl(-1400101641, item, false);
        EmptyContentLambda lambda = EmptyContentLambda.INSTANCE;
        emptyContent = new ComposableLambdaImpl(-1736274856, lambda, false);
        SpacerItemLambda spacerItem = SpacerItemLambda.INSTANCE;

        itemContent = new ComposableLambdaImpl(-1473849866, spacerItem, false);
        ApplyStatusLambda ai = ApplyStatusLambda.INSTANCE;

        statusContent = new ComposableLambdaImpl(-1824764594, ai, false);
    }
}
