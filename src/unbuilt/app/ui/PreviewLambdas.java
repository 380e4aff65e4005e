/*
 * Holds three composable wrappers built once in the static initializer around singleton content
 * (header, spacer and ApplyButton), each with its own fixed key.
 */
package app.ui;

public abstract class PreviewLambdas {

    static {
        HeaderItemContent content = HeaderItemContent.INSTANCE;
        Object composerCompanion = h0.c_2.a;
        // Assigning these static fields before their declarations is legal Java, because these are
        // plain assignments and not reads.
        headerLambda = new h0.b_2(693676202, content, false);
        spacerLambda = new h0.b_2(-1120714126, (SpacerItemContent2) SpacerItemContent2.instance, false);
        footerLambda = new h0.b_2(587141644, (ApplyButton) ApplyButton.INSTANCE, false);
    }

    public static final h0.b_2 footerLambda;
    public static final h0.b_2 headerLambda;
    public static final h0.b_2 spacerLambda;
}
