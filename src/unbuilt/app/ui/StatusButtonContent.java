/*
 * Content lambda for a button row that shows what the current SettingsState calls for. It shows
 * the given text for NoneState, a 20-sized W.u0_2 element while loading, and the word Success or
 * Error for those states. The padded row is built by hand through the composer, each state branch
 * is bracketed by its own group key and closing call, and any other state makes it throw.
 */
package app.ui;

import W.a2_2;

public final class StatusButtonContent implements U7.f_2 {

    public final SettingsState state;
    public final float width;
    public final String text;
    public final long textColor;
    /**
     * Only its b value is read; it is passed to the Success, Error and loading elements.
     */
    public final W.n_2 typography;

    public StatusButtonContent(SettingsState state, float width, String text, long textColor, W.n_2 typography) {
        this.state = state;
        this.width = width;
        this.text = text;
        this.textColor = textColor;
        this.typography = typography;
    }

    @Override
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        D.e0_2 rowScope = (D.e0_2) scopeArg;
        Z.o_2 composer = (Z.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        x7.b_2.D(rowScope, "$this$Button");
        Z.t_2 skippingComposer;
        // When changed masked with 0x11 equals 16 and the composer's y() check passes, O() is
        // called and nothing below runs. For example, changed 16 masks to 16, while changed 17
        // masks to 17 and always builds.
        if ((changed & 0x11) == 16 && (skippingComposer = (Z.t_2) composer).y()) {
            skippingComposer.O();
        } else {
            l0.h_2 verticalAlignment = l0.b_2.y;
            l0.o_2 modifier = l0.o_2.b;
            l0.r_2 paddedModifier = androidx.compose.foundation.layout.d_2.n(modifier, 8);
            D.d0_2 measurePolicy = D.b0_2.a(D.m_2.a, verticalAlignment, composer, 48);
            Z.t_2 composerImpl = (Z.t_2) composer;
            int compositeKeyHash = composerImpl.P;
            Z.B0_2 localMap = composerImpl.n();
            l0.r_2 materializedModifier = l0.t_2.d(composer, paddedModifier);
            J0.l_2.l.getClass();
            J0.j_2 nodeFactory = J0.k_2.b;
            // With any applier other than Z.f_2, execution stops here and no node is emitted.
            if (!(composerImpl.a instanceof Z.f_2)) {
                e8.I_2.y();
                throw null;
            }
            composerImpl.Y();
            // O decides between creating a new node from nodeFactory and calling h0 instead.
            if (composerImpl.O) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.h0();
            }
            // Measure policy, local map and modifier are written into the node in that order. The
            // composite key hash is set between them only when O is true or the stored value
            // differs.
            Y3.b_2.w0(composer, measurePolicy, J0.k_2.f);
            Y3.b_2.w0(composer, localMap, J0.k_2.e);
            J0.i_2 setCompositeKeyHash = J0.k_2.i;
            if (composerImpl.O || !x7.b_2.j(composerImpl.I(), compositeKeyHash)) {
                app.compose.lambda.V_2.b(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            Y3.b_2.w0(composer, materializedModifier, J0.k_2.c);
            NoneState none = NoneState.INSTANCE;
            SettingsState currentState = this.state;
            // Matches state by equality against the three singletons and by type for ErrorState,
            // so an ErrorState with any message, retry flag or code shows the same Error text.
            if (x7.b_2.j(currentState, none)) {
                composerImpl.U(-124157871);
                C0.d_2.F(composer, 0);
                androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.e_2.l(modifier, this.width), composer);
                Z.A1_2 localTypography = a2_2.a;
                R0.K_2 baseStyle = ((W.Z1_2) ((Z.t_2) composer).l(localTypography)).e;
                W0.E_2 fontWeight = W0.E_2.w;
                // The text style starts from the typography's e style, with textColor and weight
                // W0.E_2.w overriding it.
                R0.K_2 textStyle = R0.K_2.a(16777209, 0L, textColor, 0L, 0L, null, null, baseStyle, null, fontWeight, null, null);
                W.T1_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, textStyle, composer, 0,
                        3072, 57342);
                composerImpl.q(false);
            } else {
                boolean loading = x7.b_2.j(currentState, LoadingState2.INSTANCE);
                W.n_2 colors = this.typography;
                if (!loading) {
                    if (x7.b_2.j(currentState, SuccessState.INSTANCE)) {
                        composerImpl.U(-123389598);
                        W.T1_2.b("Success", null, colors.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 6, 0, 131066);
                        composerImpl.q(false);
                    } else {
                        // A state that is none of the four handled ones closes its group and then
                        // throws G7.f_2, so any new SettingsState type needs a branch here.
                        if (!(currentState instanceof ErrorState)) {
                            composerImpl.U(1797109204);
                            composerImpl.q(false);
                            throw new G7.f_2();
                        }
                        composerImpl.U(-123259708);
                        W.T1_2.b("Error", null, colors.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 6, 0, 131066);
                        composerImpl.q(false);
                    }
                } else {
                    composerImpl.U(-123669435);
                    W.u0_2.a(androidx.compose.foundation.layout.e_2.i(modifier, 20), colors.b, 2, 0L, 0, composer, 390, 24);
                    composerImpl.q(false);
                }
            }
            // Closes the row opened above, after whichever branch ran.
            composerImpl.q(true);
        }
        return G7.E_2.a;
    }
}
