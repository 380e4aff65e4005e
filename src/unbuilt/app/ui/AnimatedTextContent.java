/*
 * Draws a string as themed text inside an animated-content scope through one shared instance. The
 * four untyped arguments are cast to the scope, the string, the composer and the flag word.
 */
package app.ui;

public final class AnimatedTextContent implements U7.g_2 {
    public static final AnimatedTextContent INSTANCE = new AnimatedTextContent();

    @Override
    public final Object k(Object obj, Object obj2, Object obj3, Object obj4) {
        w.s_2 scope = (w.s_2) obj;
        String str = (String) obj2;
        Z.o_2 composer = (Z.o_2) obj3;
        int intValue = ((Number) obj4).intValue();
        x7.b_2.D(scope, "$this$AnimatedContent");
        x7.b_2.D(str, "it");
        // Flag bits from 3 up are shifted down to the text slot and masked with 14, then 48 is
        // ORed in. Example: intValue 112 gives 112 >> 3 = 14, 14 & 14 = 14, and 14 | 48 = 62.
        SettingsComposables.themedText(str, androidx.compose.foundation.layout.d_2.q(l0.o_2.b, 0, 0.0f, 0.0f, 0.0f, 14), composer, ((intValue >> 3) & 14) | 48, 0);
        return G7.E_2.a;
    }
}
