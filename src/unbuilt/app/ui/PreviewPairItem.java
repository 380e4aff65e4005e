/*
 * Composes one lazy-list item in a shape chosen by mode. In mode 0 it builds nested nodes through
 * the composer: an outer container holding an inner container with two clickable image boxes,
 * bordered according to index, and a second inner container with two text labels. Taps reach the
 * callback through IndexClickAction objects cached in the composer. In any other mode the same
 * fields carry a coroutine scope, a pager state and an A0.a_2 value, which are passed with index
 * to W.B1_2.a and ComposableSingletons' tab lambdas. c is the entry point and only unpacks its
 * arguments into content.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.FillElement;

import app.edits.ComposableSingletons;
import app.edits.TabsComposeLambda;

// Mode 0 shows the lock/home screen preview pair, any other mode the tab row.
public final class PreviewPairItem implements U7.f_2 {
    /**
     * Fixed at construction: 0 selects the preview pair and every other value selects the W.B1_2.a
     * branch.
     */
    public final int mode;
    /**
     * In mode 0 this decides the borders: 0 borders the lock-screen box, 1 the home-screen box, 2
     * both, and any other value neither. In other modes it is passed on as the selected index.
     */
    public final int index;
    /**
     * Mode 0 expects a U7.c_2 that is fed 0 or 1 on taps; other modes expect an e8.G_2 for
     * TabsComposeLambda. It is typed Object because the two modes store different types.
     */
    public final Object callback;
    /**
     * A Bitmap in mode 0 and an H.S value otherwise.
     */
    public final Object lockScreenImage;
    /**
     * A Bitmap in mode 0 and an A0.a_2 value otherwise.
     */
    public final Object homeScreenImage;

    /**
     * The argument order is index, then mode, then the three payloads. PreviewListBuilder calls
     * new PreviewPairItem(i3, 0, ...), which gives index i3 and mode 0. If the payload types do
     * not fit the mode, the casts in content throw ClassCastException.
     */
    public PreviewPairItem(int index, int mode, Object callback, Object lockScreenImage, Object homeScreenImage) {
        this.mode = mode;
        this.index = index;
        this.callback = callback;
        this.lockScreenImage = lockScreenImage;
        this.homeScreenImage = homeScreenImage;
    }

    /**
     * Each node opened in mode 0 is closed later by a q(true) call, so any node added or removed
     * must keep these opens and closes balanced.
     */
    public final void content(E.c_2 itemScope, Z.o_2 composer, int changed) {
        int currentMode = this.mode;
        Object homeScreenImage = this.homeScreenImage;
        Object lockScreenImage = this.lockScreenImage;
        Object callback = this.callback;
        switch (currentMode) {
            case 0: {
                x7.b_2.D(itemScope, "$this$item");
                // changed & 17 keeps only the bits worth 1 and 16. The early exit needs 16 set and
                // 1 clear: changed 16 or 18 qualifies, 17 or 0 does not. Even then it exits only
                // when y() returns true; O() is then called and nothing is built.
                if ((changed & 17) == 16) {
                    Z.t_2 composerImpl = (Z.t_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.O();
                        return;
                    }
                }
                // emptyModifier is the base of every modifier chain below, and it is also what a
                // box gets when it has no border.
                l0.o_2 emptyModifier = l0.o_2.b;
                l0.r_2 filledModifier = androidx.compose.foundation.layout.e_2.b(emptyModifier, 1.0F);
                // spacing 10 is shared by all three D.m_2.g arrangements, so the gaps in the outer
                // container and in both inner containers are equal.
                float spacing = 10;
                D.j_2 horizontalCenterArrangement = D.m_2.g(spacing);
                U7.c_2 changeCallback = (U7.c_2) callback;
                Bitmap lockScreenBitmap = (Bitmap) lockScreenImage;
                Bitmap namedBitmap = (Bitmap) homeScreenImage;
                // Outer container: its measure policy comes from D.x_2.a with l0.b_2.A. Its
                // compound key and local map are captured before the node is opened and written
                // right after.
                D.y_2 mcps = D.x_2.a(horizontalCenterArrangement, l0.b_2.A, composer, 6);
                Z.t_2 composerImpl = (Z.t_2) composer;
                int compoundKey = composerImpl.P;
                Z.B0_2 hashKey = composerImpl.n();
                l0.r_2 rowModifier = l0.t_2.d(composer, filledModifier);
                J0.j_2 nodeFactory = J0.k_2.b;
                // hasApplier is computed once and checked again before each of the seven node
                // openings. When it is false, e8.I_2.y() runs; if that returns, throw null ends
                // the method with a NullPointerException before any node opens.
                boolean hasApplier = composerImpl.a instanceof Z.f_2;
                if (!hasApplier) {
                    e8.I_2.y();
                    throw null;
                }
                // Node-opening pattern repeated below: Y(), then m(nodeFactory) when O is set and
                // h0() otherwise. After that, w0 writes the measure policy, the local map from
                // n(), the compound key and the modifier, in that order, through their J0.k_2
                // setters.
                composerImpl.Y();
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory);
                } else {
                    composerImpl.h0();
                }
                J0.i_2 measurePolicySetter = J0.k_2.f;
                Y3.b_2.w0(composer, mcps, measurePolicySetter);
                J0.i_2 localMapSetter = J0.k_2.e;
                Y3.b_2.w0(composer, hashKey, localMapSetter);
                J0.i_2 compoundKeySetter = J0.k_2.i;
                // The compound key is written only when O is set or when I() differs from the
                // boxed key. For example, with P at 42, O clear and I() already 42, the write is
                // skipped.
                if (composerImpl.O || !x7.b_2.j(composerImpl.I(), Integer.valueOf(compoundKey))) {
                    app.compose.lambda.V_2.b(compoundKey, composerImpl, compoundKey, compoundKeySetter);
                }
                J0.i_2 modifierSetter = J0.k_2.c;
                Y3.b_2.w0(composer, rowModifier, modifierSetter);
                // Inner container for the two image boxes, built with D.b0_2.a and l0.b_2.x. It
                // stays open until the second q(true) after the home-screen box.
                l0.r_2 filledRow = androidx.compose.foundation.layout.e_2.b(emptyModifier, 1.0F);
                D.d0_2 mcpz = D.b0_2.a(D.m_2.g(spacing), l0.b_2.x, composer, 6);
                int compoundKey2 = composerImpl.P;
                Z.B0_2 hashKey2 = composerImpl.n();
                l0.r_2 rowModifier2 = l0.t_2.d(composer, filledRow);
                if (!hasApplier) {
                    e8.I_2.y();
                    throw null;
                }
                composerImpl.Y();
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory);
                } else {
                    composerImpl.h0();
                }
                Y3.b_2.w0(composer, mcpz, measurePolicySetter);
                Y3.b_2.w0(composer, hashKey2, localMapSetter);
                if (composerImpl.O || !x7.b_2.j(composerImpl.I(), Integer.valueOf(compoundKey2))) {
                    app.compose.lambda.V_2.b(compoundKey2, composerImpl, compoundKey2, compoundKeySetter);
                }
                Y3.b_2.w0(composer, rowModifier2, modifierSetter);
                D.f0_2 rowScopeInstance = D.f0_2.a;
                // Lock-screen cell: a background from a4.f_2.e(composer).d, then D.e0_2.a with
                // rowScopeInstance and 0.5F. The home-screen cell and both label cells use the
                // same 0.5F, so the two cells of each pair get the same value.
                l0.r_2 weightBackground = D.e0_2.a(rowScopeInstance, androidx.compose.ui.draw.a_2.a(emptyModifier, a4.f_2.e(composer).d), 0.5F);
                // previewHeight 300 goes to e_2.c for both image cells, so both previews get the
                // same value.
                float previewHeight = 300;
                l0.r_2 widthHeight = androidx.compose.foundation.layout.e_2.c(weightBackground, previewHeight);
                // U(-333773833) and the q(false) after it surround the border choice. Each U call
                // in this method is closed by q(false) before more content is emitted, and each
                // site uses its own literal key.
                composerImpl.U(-333773833);
                int selected = this.index;
                // Index 0 or 2 gives this box a 2.5 border coloured from field j of the W.y_2.a
                // value read through l(). Index 1 or 3 gives emptyModifier instead.
                l0.r_2 borderOrIdentity = selected == 0 || selected == 2 ? new BorderModifierNodeElement((float) 2.5, new s0.W_2(((W.w_2) composerImpl.l(W.y_2.a)).j), a4.f_2.e(composer).d) : emptyModifier;
                composerImpl.q(false);
                l0.r_2 borderedWidthHeight = widthHeight.h(borderOrIdentity);
                composerImpl.U(-333753200);
                // The click action is cached in the composer slot. It is rebuilt and stored with
                // e0 only when g(changeCallback) returns true or the slot holds the Z.n_2.a
                // marker; otherwise the same IndexClickAction is reused on later passes.
                boolean callbackChanged = composerImpl.g(changeCallback);
                Object cachedClick = composerImpl.I();
                X.l_2 composerSlot = Z.n_2.a;
                if (callbackChanged || cachedClick == composerSlot) {
                    // IndexClickAction in mode 0, so a tap on this box invokes the callback with
                    // 0.
                    cachedClick = new IndexClickAction(0, changeCallback);
                    composerImpl.e0(cachedClick);
                }
                U7.a_2 onClick = (U7.a_2) cachedClick;
                composerImpl.q(false);
                l0.r_2 clickableBorderedWidthHeight = androidx.compose.foundation.a_2.g(borderedWidthHeight, false, null, onClick, 7);
                l0.i_2 topStart = l0.b_2.a;
                // Box node for the lock-screen bitmap, aligned with l0.b_2.a. G7.s_2.a draws the
                // bitmap with the e_2.b FillElement, and q(true) closes the box.
                H0.P_2 boxMcps = D.q_2.e(topStart, false);
                int compoundKey3 = composerImpl.P;
                Z.B0_2 hashKey3 = composerImpl.n();
                l0.r_2 boxModifier = l0.t_2.d(composer, clickableBorderedWidthHeight);
                if (!hasApplier) {
                    e8.I_2.y();
                    throw null;
                }
                composerImpl.Y();
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory);
                } else {
                    composerImpl.h0();
                }
                Y3.b_2.w0(composer, boxMcps, measurePolicySetter);
                Y3.b_2.w0(composer, hashKey3, localMapSetter);
                if (composerImpl.O || !x7.b_2.j(composerImpl.I(), Integer.valueOf(compoundKey3))) {
                    app.compose.lambda.V_2.b(compoundKey3, composerImpl, compoundKey3, compoundKeySetter);
                }
                Y3.b_2.w0(composer, boxModifier, modifierSetter);
                FillElement wrapContentSize = androidx.compose.foundation.layout.e_2.b;
                G7.s_2.a(lockScreenBitmap, wrapContentSize, composer);
                composerImpl.q(true);
                l0.r_2 weightBorder = D.e0_2.a(rowScopeInstance, androidx.compose.ui.draw.a_2.a(emptyModifier, a4.f_2.e(composer).d), 0.5F);
                l0.r_2 widthWeight = androidx.compose.foundation.layout.e_2.c(weightBorder, previewHeight);
                composerImpl.U(-333723497);
                // Same rule as the first border, for the second box: index 1 or 2 borders the
                // home-screen box. So index 2 borders both boxes and index 0 borders only the
                // lock-screen box.
                l0.r_2 borderOrIdentity2 = selected == 1 || selected == 2 ? new BorderModifierNodeElement((float) 2.5, new s0.W_2(((W.w_2) composerImpl.l(W.y_2.a)).j), a4.f_2.e(composer).d) : emptyModifier;
                composerImpl.q(false);
                l0.r_2 clickableBorderedWeight = widthWeight.h(borderOrIdentity2);
                composerImpl.U(-333702864);
                boolean callbackChanged2 = composerImpl.g(changeCallback);
                Object cachedClick2 = composerImpl.I();
                if (callbackChanged2 || cachedClick2 == composerSlot) {
                    // IndexClickAction in mode 1, so a tap on the home-screen box invokes the
                    // callback with 1.
                    cachedClick2 = new IndexClickAction(1, changeCallback);
                    composerImpl.e0(cachedClick2);
                }
                U7.a_2 onClick2 = (U7.a_2) cachedClick2;
                composerImpl.q(false);
                l0.r_2 clickableBorderedWeight2 = androidx.compose.foundation.a_2.g(clickableBorderedWeight, false, null, onClick2, 7);
                H0.P_2 boxMcps2 = D.q_2.e(topStart, false);
                int compoundKey4 = composerImpl.P;
                Z.B0_2 hashKey4 = composerImpl.n();
                l0.r_2 boxModifier2 = l0.t_2.d(composer, clickableBorderedWeight2);
                if (!hasApplier) {
                    e8.I_2.y();
                    throw null;
                }
                composerImpl.Y();
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory);
                } else {
                    composerImpl.h0();
                }
                Y3.b_2.w0(composer, boxMcps2, measurePolicySetter);
                Y3.b_2.w0(composer, hashKey4, localMapSetter);
                if (composerImpl.O || !x7.b_2.j(composerImpl.I(), Integer.valueOf(compoundKey4))) {
                    app.compose.lambda.V_2.b(compoundKey4, composerImpl, compoundKey4, compoundKeySetter);
                }
                Y3.b_2.w0(composer, boxModifier2, modifierSetter);
                // namedBitmap comes from the homeScreenImage field and is drawn the same way as
                // the lock-screen bitmap.
                G7.s_2.a(namedBitmap, wrapContentSize, composer);
                // The first q(true) closes the home-screen box and the second closes the image
                // container. The outer container stays open for the labels.
                composerImpl.q(true);
                composerImpl.q(true);
                l0.r_2 filledFinal = androidx.compose.foundation.layout.e_2.b(emptyModifier, 1.0F);
                // Second inner container, for the labels, built with D.b0_2.a, l0.b_2.y and the
                // same spacing.
                D.d0_2 mcpFinal = D.b0_2.a(D.m_2.g(spacing), l0.b_2.y, composer, 54);
                int compoundKey5 = composerImpl.P;
                Z.B0_2 hashKey5 = composerImpl.n();
                l0.r_2 columnModifier = l0.t_2.d(composer, filledFinal);
                if (!hasApplier) {
                    e8.I_2.y();
                    throw null;
                }
                composerImpl.Y();
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory);
                } else {
                    composerImpl.h0();
                }
                Y3.b_2.w0(composer, mcpFinal, measurePolicySetter);
                Y3.b_2.w0(composer, hashKey5, localMapSetter);
                if (composerImpl.O || !x7.b_2.j(composerImpl.I(), Integer.valueOf(compoundKey5))) {
                    app.compose.lambda.V_2.b(compoundKey5, composerImpl, compoundKey5, compoundKeySetter);
                }
                Y3.b_2.w0(composer, columnModifier, modifierSetter);
                // Label cells are built like the image cells, with the same background and 0.5F.
                // They have no border, height or click handler, and their boxes use the l0.b_2.e
                // alignment.
                l0.r_2 weightFinal = D.e0_2.a(rowScopeInstance, androidx.compose.ui.draw.a_2.a(emptyModifier, a4.f_2.e(composer).d), 0.5F);
                l0.i_2 center = l0.b_2.e;
                H0.P_2 columnMcps = D.q_2.e(center, false);
                int compoundKey6 = composerImpl.P;
                Z.B0_2 hashKey6 = composerImpl.n();
                l0.r_2 labelModifier = l0.t_2.d(composer, weightFinal);
                if (!hasApplier) {
                    e8.I_2.y();
                    throw null;
                }
                composerImpl.Y();
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory);
                } else {
                    composerImpl.h0();
                }
                Y3.b_2.w0(composer, columnMcps, measurePolicySetter);
                Y3.b_2.w0(composer, hashKey6, localMapSetter);
                if (composerImpl.O || !x7.b_2.j(composerImpl.I(), Integer.valueOf(compoundKey6))) {
                    app.compose.lambda.V_2.b(compoundKey6, composerImpl, compoundKey6, compoundKeySetter);
                }
                Y3.b_2.w0(composer, labelModifier, modifierSetter);
                // The label text is a fixed literal; the second label cell repeats this call with
                // "Home Screen".
                W.T1_2.b("Lock Screen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                composerImpl.q(true);
                l0.r_2 weightFinal2 = D.e0_2.a(rowScopeInstance, androidx.compose.ui.draw.a_2.a(emptyModifier, a4.f_2.e(composer).d), 0.5F);
                H0.P_2 columnMcps2 = D.q_2.e(center, false);
                int compoundKey7 = composerImpl.P;
                Z.B0_2 hashKey7 = composerImpl.n();
                l0.r_2 labelModifier2 = l0.t_2.d(composer, weightFinal2);
                if (!hasApplier) {
                    e8.I_2.y();
                    throw null;
                }
                composerImpl.Y();
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory);
                } else {
                    composerImpl.h0();
                }
                Y3.b_2.w0(composer, columnMcps2, measurePolicySetter);
                Y3.b_2.w0(composer, hashKey7, localMapSetter);
                if (composerImpl.O || !x7.b_2.j(composerImpl.I(), Integer.valueOf(compoundKey7))) {
                    app.compose.lambda.V_2.b(compoundKey7, composerImpl, compoundKey7, compoundKeySetter);
                }
                Y3.b_2.w0(composer, labelModifier2, modifierSetter);
                W.T1_2.b("Home Screen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                // These three closes end, in order, the home-screen label box, the label container
                // and the outer container, which are the three nodes still open.
                composerImpl.q(true);
                composerImpl.q(true);
                composerImpl.q(true);
                return;
            }
            // Every mode other than 0 reaches this branch. The three Object fields are read as a
            // coroutine scope, a pager state and an A0.a_2 value, and no Bitmap is used.
            default: {
                x7.b_2.D(itemScope, "$this$item");
                // Same early-exit test as in mode 0.
                if ((changed & 17) == 16) {
                    Z.t_2 composerImpl = (Z.t_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.O();
                        return;
                    }
                }
                h0.b_2 tabBuilder = ComposableSingletons.tabBuilder;
                h0.b_2 tabContentBuilder = ComposableSingletons.tabContentBuilder;
                e8.G_2 coroutineScope = (e8.G_2) callback;
                H.S pagerState = (H.S) lockScreenImage;
                A0.a_2 hapticFeedback = (A0.a_2) homeScreenImage;
                int selectedIndex = this.index;
                // The same selectedIndex goes both to W.B1_2.a directly and into the
                // TabsComposeLambda, which h0.c_2.c wraps with its key and the composer.
                W.B1_2.a(selectedIndex, null, 0L, 0L, tabBuilder, tabContentBuilder, h0.c_2.c(1527231223, new TabsComposeLambda(selectedIndex, pagerState, hapticFeedback, coroutineScope), composer), composer, 1794048, 14);
                return;
            }
        }
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        G7.E_2 unit = G7.E_2.a;
        switch (this.mode) {
            case 0:
                content((E.c_2) obj, (Z.o_2) obj2, ((Number) obj3).intValue());
                return unit;
            default:
                content((E.c_2) obj, (Z.o_2) obj2, ((Number) obj3).intValue());
                return unit;
        }
    }
}
