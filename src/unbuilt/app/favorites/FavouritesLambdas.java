package app.favorites;

public abstract class FavouritesLambdas {
    // Composable content of the header's icon button.
    public static final h0.b_2 gridItemLambda;

    static {
        SyncIconLambda instance = SyncIconLambda.INSTANCE;
        Object lambdas = h0.c_2.a;
        // Built once in the static initializer, so every header reuses this same instance.
        gridItemLambda = new h0.b_2(-1121096921, instance, false);
    }
}
