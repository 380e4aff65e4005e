/*
 * Composes one list item for a page: a box that shows only u0_2.a while $loading is true, and
 * otherwise one row for each Edit that $editsByPage holds for $pageIndex. Each row lays out a name
 * label, a slider bound to a saved value for its edit, and a reset icon, and each row's z-index
 * and offset callbacks come from the row's index. A focus pair and a visibility flag are created
 * once per item and shared by every row's slider callbacks, by the dimming modifier and by
 * EditHighlightContent. Every callback object is kept in the composer's slots and made again only
 * when the inputs it is keyed on change.
 */
package app.edits;

import D.b0_2;
import D.d0_2;

import W.T1_2;
import W.u0_2;

import Z.A1_2;
import Z.B0_2;
import Z.e1_2;
import Z.l0_2;
import Z.p0_2;
import Z.z1_2;

import androidx.compose.ui.ZIndexElement;

import app.filter.Edit;
import app.parameter.Parameter;
import app.ui.EditValueInitializer;
import app.ui.FlowDefaults;
import app.ui.MultiActionCallback;

import s0.W_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EditListItem implements U7.f_2 {

    public final int $pageIndex;
    /**
     * Picks the branch: true composes u0_2.a and no rows, and false composes the edit rows.
     */
    public final p0_2 $loading;
    /**
     * This is a map from page index to a list of Edit, and only the entry for $pageIndex is read.
     */
    public final z1_2 $editsByPage;
    public final PaperViewModel $viewModel;
    /**
     * Not read here; every row passes it on to EditHighlightContent, which receives it as its
     * $editsByPage.
     */
    public final z1_2 $selectedEdits;

    public EditListItem(int pageIndex, p0_2 loading, z1_2 editsByPage, PaperViewModel viewModel, z1_2 selectedEdits) {
        this.$pageIndex = pageIndex;
        this.$loading = loading;
        this.$editsByPage = editsByPage;
        this.$viewModel = viewModel;
        this.$selectedEdits = selectedEdits;
    }

    @Override
    public final Object c(Object $this$item, Object p2, Object p3) {
        E.c_2 itemScope = (E.c_2) $this$item;
        Z.o_2 it = (Z.o_2) p2;
        int $changed = ((Number) p3).intValue();
        x7.b_2.D(itemScope, "$this$item");
        // The body is skipped only when ($changed & 17) equals 16 and y() returns true; otherwise
        // the whole item is composed.
        if (($changed & 17) != 16 || !((Z.t_2) it).y()) {
            l0.r_2 modifier$iv = androidx.compose.foundation.layout.e_2.c(androidx.compose.foundation.layout.e_2.b(l0.o_2.b, 1f), 150);
            H0.P_2 measurePolicy = D.q_2.e(l0.b_2.a, false);
            int compositeKeyHash$iv = ((Z.t_2) it).P;
            B0_2 compositionContext$iv = ((Z.t_2) it).n();
            l0.r_2 modifierMaterializeModifier$iv = l0.t_2.d(it, modifier$iv);
            J0.l_2.l.getClass();

            J0.j_2 factory$iv = J0.k_2.b;
            // Every node built below needs the composer's field a to be a Z.f_2; if it is not,
            // e8.I_2.y() runs and null is thrown before any node is started.
            boolean hasApplier = ((Z.t_2) it).a instanceof Z.f_2;
            if (!hasApplier) {
                e8.I_2.y();
                throw null;
            }
            ((Z.t_2) it).Y();
            // The same O flag also forces the key hash to be written at the check below, so both
            // steps depend on it together.
            if (((Z.t_2) it).O) {
                ((Z.t_2) it).m(factory$iv);
            } else {
                ((Z.t_2) it).h0();
            }
            J0.i_2 setMeasurePolicy$iv = J0.k_2.f;
            // Each w0 call pairs a value with a setter from J0.k_2: the measure policy goes with
            // f, the composition context with e, and the materialised modifier with c.
            Y3.b_2.w0(it, measurePolicy, setMeasurePolicy$iv);
            J0.i_2 setDensity$iv = J0.k_2.e;
            Y3.b_2.w0(it, compositionContext$iv, setDensity$iv);
            J0.i_2 setCompositeKeyHash$iv = J0.k_2.i;
            // The key hash is written only when O is true or when I() differs from
            // compositeKeyHash$iv, so an unchanged hash is not written again.
            if (((Z.t_2) it).O || !x7.b_2.j(((Z.t_2) it).I(), compositeKeyHash$iv)) {
                app.compose.lambda.V_2.b(compositeKeyHash$iv, (Z.t_2) it, compositeKeyHash$iv, setCompositeKeyHash$iv);
            }
            J0.i_2 setModifier$iv = J0.k_2.c;
            Y3.b_2.w0(it, modifierMaterializeModifier$iv, setModifier$iv);
            // Each branch opens its own group with U and leaves it open; the shared q(false) after
            // the if/else closes that group, and the q(true) after it closes the outer box.
            if ((Boolean) this.$loading.getValue()) {
                ((Z.t_2) it).U(1537024837);
                l0.r_2 modifier2 = androidx.compose.foundation.layout.e_2.b(l0.o_2.b, 1f);
                H0.P_2 loadingMeasurePolicy = D.q_2.e(l0.b_2.e, false);
                int compositeKeyHash$iv2 = ((Z.t_2) it).P;
                B0_2 compositionContext$iv2 = ((Z.t_2) it).n();
                l0.r_2 modifierMaterializeModifier$iv2 = l0.t_2.d(it, modifier2);
                if (!hasApplier) {
                    e8.I_2.y();
                    throw null;
                }
                ((Z.t_2) it).Y();
                if (((Z.t_2) it).O) {
                    ((Z.t_2) it).m(factory$iv);
                } else {
                    ((Z.t_2) it).h0();
                }
                // The nested box repeats the outer node steps, but it is aligned by l0.b_2.e and
                // fills only the width.
                Y3.b_2.w0(it, loadingMeasurePolicy, setMeasurePolicy$iv);
                Y3.b_2.w0(it, compositionContext$iv2, setDensity$iv);
                if (((Z.t_2) it).O || !x7.b_2.j(((Z.t_2) it).I(), compositeKeyHash$iv2)) {
                    app.compose.lambda.V_2.b(compositeKeyHash$iv2, (Z.t_2) it, compositeKeyHash$iv2, setCompositeKeyHash$iv);
                }
                Y3.b_2.w0(it, modifierMaterializeModifier$iv2, setModifier$iv);

                u0_2.a(null, 0L, 0.0f, 0L, 0, it, 0, 31);

                ((Z.t_2) it).q(true);
            } else {
                ((Z.t_2) it).U(1526149727);
                // If the page has no entry, get returns null, so no rows are composed and only the
                // group calls run.
                List edits = (List) ((Map) this.$editsByPage.getValue()).get(this.$pageIndex);
                if (edits != null) {
                    // The rows share one focusedPosition and isVisible, so a drag on one row dims
                    // the others. The highlight and dimming logic compares focusedPosition's b
                    // with each row's index.
                    p0_2 focusedPosition$delegate = (p0_2) G7.s_2.l0(new Object[0], null, new FlowDefaults(7), it, 3072, 6);
                    p0_2 isVisible$delegate = (p0_2) G7.s_2.l0(new Object[0], null, new FlowDefaults(8), it, 3072, 6);

                    // The row index starts at 0 and keys the offsets, the z-index, the dimming,
                    // the preview and the reset action.
                    int index = 0;
                    for (Object item$iv : edits) {
                        int nextIndex = index + 1;
                        // index starts at 0 and only ever increases by one, so this branch is
                        // reached only if the int wraps past Integer.MAX_VALUE.
                        if (index < 0) {
                            x7.b_2.y1();
                            throw null;
                        }

                        Edit edit1 = (Edit) item$iv;
                        // Later rows get a higher z-index; for example, row 3 gets 3.0f and row 0
                        // gets 0.0f, so later rows draw on top where rows overlap.
                        l0.r_2 zIndexModifier = androidx.compose.foundation.layout.e_2.b(l0.o_2.b, 1f).h(new ZIndexElement(index * 1.0f));
                        ((Z.t_2) it).U(1577630118);
                        boolean invalidRowOffset = ((Z.t_2) it).e(index);
                        Object rowOffsetValue = ((Z.t_2) it).I();
                        X.l_2 empty = Z.n_2.a;
                        // Each row makes three ItemOffsetModifier callbacks from its index: mode 0
                        // for the row, 1 for the label and 2 for the reset icon. Each one sits in
                        // its own slot and is made again only when index changes.
                        if (invalidRowOffset || rowOffsetValue == empty) {
                            rowOffsetValue = new ItemOffsetModifier(index, 0);
                            ((Z.t_2) it).e0(rowOffsetValue);
                        }
                        U7.c_2 rowOffset = (U7.c_2) rowOffsetValue;
                        ((Z.t_2) it).q(false);

                        l0.r_2 modifier3 = androidx.compose.foundation.layout.e_2.n(androidx.compose.foundation.layout.d_2.k(zIndexModifier, rowOffset));

                        d0_2 rowMeasurePolicy = b0_2.a(D.m_2.g(5), l0.b_2.x, it, 6);
                        int compositeKeyHash$iv3 = ((Z.t_2) it).P;
                        B0_2 compositionContext$iv3 = ((Z.t_2) it).n();
                        l0.r_2 modifierMaterializeModifier$iv3 = l0.t_2.d(it, modifier3);
                        J0.l_2.l.getClass();
                        J0.j_2 rowFactory = J0.k_2.b;
                        if (!hasApplier) {
                            e8.I_2.y();
                            throw null;
                        }

                        ((Z.t_2) it).Y();
                        if (((Z.t_2) it).O) {
                            ((Z.t_2) it).m(rowFactory);
                        } else {
                            ((Z.t_2) it).h0();
                        }
                        Y3.b_2.w0(it, rowMeasurePolicy, J0.k_2.f);
                        Y3.b_2.w0(it, compositionContext$iv3, J0.k_2.e);
                        J0.i_2 setRowCompositeKeyHash = J0.k_2.i;
                        if (((Z.t_2) it).O || !x7.b_2.j(((Z.t_2) it).I(), compositeKeyHash$iv3)) {
                            app.compose.lambda.V_2.b(compositeKeyHash$iv3, (Z.t_2) it, compositeKeyHash$iv3, setRowCompositeKeyHash);
                        }
                        Y3.b_2.w0(it, modifierMaterializeModifier$iv3, J0.k_2.c);

                        // edit1 is both the key array for the saved value and the key of the
                        // cached initializer, so another Edit at this position gets a freshly
                        // initialised value.
                        Object[] saveKeys = {edit1};
                        ((Z.t_2) it).U(1271849205);
                        boolean invalidInit = ((Z.t_2) it).i(edit1);
                        Object initValue = ((Z.t_2) it).I();
                        if (invalidInit || initValue == empty) {
                            initValue = new EditValueInitializer(edit1, 1);
                            ((Z.t_2) it).e0(initValue);
                        }
                        U7.a_2 init = (U7.a_2) initValue;
                        ((Z.t_2) it).q(false);
                        // The value is cast to l0_2 here and read as e1_2 at the slider, and both
                        // casts must hold for the state that G7.s_2.l0 returns.
                        l0_2 editValue = (l0_2) G7.s_2.l0(saveKeys, null, init, it, 0, 6);

                        String editName = edit1.name;
                        long fontSize = G7.s_2.S(16);
                        l0.r_2 textModifier = androidx.compose.foundation.layout.e_2.l(l0.o_2.b, 100);
                        ((Z.t_2) it).U(1271882904);
                        boolean invalidTextOffset = ((Z.t_2) it).e(index);
                        Object textOffsetValue = ((Z.t_2) it).I();
                        if (invalidTextOffset || textOffsetValue == empty) {
                            textOffsetValue = new ItemOffsetModifier(index, 1);
                            ((Z.t_2) it).e0(textOffsetValue);
                        }
                        U7.c_2 textOffset = (U7.c_2) textOffsetValue;
                        ((Z.t_2) it).q(false);
                        T1_2.b(editName, androidx.compose.foundation.layout.d_2.k(textModifier, textOffset), 0L, fontSize, null, W0.E_2.v, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, it, 199680, 0, 131028);

                        // The colour scheme read from W.y_2.a gives the accent from field f and
                        // the primary colour from field a, and the toned colour is W.y_2.g of the
                        // scheme with 20.
                        A1_2 localColorScheme = W.y_2.a;
                        long accentColor = ((W.w_2) ((Z.t_2) it).l(localColorScheme)).f;
                        s7.q_2 accent = new s7.q_2(accentColor);
                        long primaryColor = ((W.w_2) ((Z.t_2) it).l(localColorScheme)).a;
                        s7.q_2 primary = new s7.q_2(primaryColor);
                        long tonedColor = W.y_2.g((W.w_2) ((Z.t_2) it).l(localColorScheme), 20);
                        s7.q_2 toned = new s7.q_2(tonedColor);
                        ((Z.t_2) it).V(-920795083);
                        long defaultColor = C0.d_2.Y0((Z.t_2) it);
                        s7.q_2 defaultValue = new s7.q_2(defaultColor);
                        long contentColor = C0.d_2.X0((Z.t_2) it);
                        s7.q_2 content = new s7.q_2(contentColor);
                        // The three faint colours each apply s0.w_2.b with 0.12f, and
                        // faintestContent applies it a second time to faintContent rather than to
                        // content.
                        long faintContentColor = s0.w_2.b(contentColor, 0.12f);
                        s7.q_2 faintContent = new s7.q_2(faintContentColor);
                        long contrastColor = C0.d_2.a0(primary, (Z.t_2) it);
                        s7.q_2 contrast = new s7.q_2(contrastColor);
                        ((Z.t_2) it).V(-735732549);
                        long dimPrimaryColor = s0.w_2.b(primaryColor, 0.54f);
                        ((Z.t_2) it).q(false);
                        s7.q_2 dimPrimary = new s7.q_2(dimPrimaryColor);
                        ((Z.t_2) it).V(-463165116);
                        long faintContrastColor = s0.w_2.b(contrastColor, 0.12f);
                        ((Z.t_2) it).q(false);
                        s7.q_2 faintContrast = new s7.q_2(faintContrastColor);
                        ((Z.t_2) it).V(52533439);
                        long faintestContentColor = s0.w_2.b(faintContentColor, 0.12f);
                        ((Z.t_2) it).q(false);
                        s7.q_2 faintestContent = new s7.q_2(faintestContentColor);

                        // The ten colours are passed in a fixed order: accent, default, primary,
                        // content, toned, faint content, contrast, dim primary, faint contrast and
                        // faintest content.
                        s7.p_2 sliderColors = new s7.p_2(accent, defaultValue, primary, content, toned, faintContent, contrast, dimPrimary, faintContrast, faintestContent);
                        ((Z.t_2) it).q(false);

                        PaperViewModel viewModel = this.$viewModel;
                        // filters is read again on every pass and passed to Z.v_2.c with the
                        // cached FilterListLogger, which is made again only when viewModel
                        // changes.
                        List filters = (List) viewModel.filters.getValue();
                        ((Z.t_2) it).U(1271928417);
                        boolean invalid$iv = ((Z.t_2) it).i(viewModel);
                        Object it4 = ((Z.t_2) it).I();

                        if (invalid$iv || it4 == empty) {
                            it4 = new FilterListLogger(viewModel, null);
                            ((Z.t_2) it).e0(it4);
                        }
                        U7.e_2 filtersEffect = (U7.e_2) it4;
                        ((Z.t_2) it).q(false);
                        Z.v_2.c(filters, filtersEffect, it);

                        // The slider shows the float read from the state that x.j_2.b returns,
                        // given editValue's h() value, x.f_2.s(0, 0, null, 6) and the edit name,
                        // not editValue itself.
                        final float fFloatValue = ((Number) x.j_2.b(((e1_2) editValue).h(), x.f_2.s(0, 0, null, 6), edit1.name, it, 48, 20)
                                .getValue()).floatValue();
                        // The slider range is taken from the Parameter that H7.s_2.b2 returns for
                        // edit1.parameters.
                        Z7.d_2 valueRange = ((Parameter) H7.s_2.b2(edit1.parameters)).range;
                        // Example: with the visibility flag true and the focus pair's second value
                        // equal to 2, row 2 gets C0.d_2.c0 with 1.0f and every other row gets
                        // 0.5f. With the flag false, every row keeps plain l0.o_2.b.
                        l0.r_2 modifier4 = androidx.compose.foundation.layout.e_2.b(androidx.compose.foundation.layout.e_2.n(l0.o_2.b), 0.9f);
                        // While dragging, dim every item except the focused one
                        l0.r_2 modifierH = modifier4.h((Boolean) isVisible$delegate.getValue()
                                ? ((Number) ((G7.l_2) focusedPosition$delegate.getValue()).b).intValue() != index ? C0.d_2.c0(l0.o_2.b, 0.5f) : C0.d_2.c0(l0.o_2.b, 1.0f) : l0.o_2.b);

                        ((Z.t_2) it).U(1271947156);
                        // SliderValueChange is built from all seven of these inputs, so a change
                        // to any of them replaces the callback. Using | keeps every check running.
                        boolean invalidValueChange = ((Z.t_2) it).g(editValue) | ((Z.t_2) it).i(edit1) | ((Z.t_2) it).i(viewModel) | ((Z.t_2) it).e(index);
                        boolean invalidValueChange2 = invalidValueChange | ((Z.t_2) it).e(this.$pageIndex) | ((Z.t_2) it).g(focusedPosition$delegate)
                                | ((Z.t_2) it).g(isVisible$delegate);
                        Object valueChangeValue = ((Z.t_2) it).I();
                        if (invalidValueChange2 || valueChangeValue == empty) {
                            valueChangeValue = new SliderValueChange(edit1, viewModel, index, this.$pageIndex, editValue, focusedPosition$delegate, isVisible$delegate);
                            ((Z.t_2) it).e0(valueChangeValue);
                        }
                        U7.c_2 onValueChange = (U7.c_2) valueChangeValue;
                        ((Z.t_2) it).q(false);

                        ((Z.t_2) it).U(1271985770);
                        boolean invalidFinished = ((Z.t_2) it).g(isVisible$delegate) | ((Z.t_2) it).g(focusedPosition$delegate);
                        Object finishedValue = ((Z.t_2) it).I();
                        if (invalidFinished || finishedValue == empty) {
                            // The finish callback gets only the two shared states, so it is keyed
                            // on those alone.
                            finishedValue = new MultiActionCallback(3, isVisible$delegate, focusedPosition$delegate);
                            ((Z.t_2) it).e0(finishedValue);
                        }
                        U7.a_2 onValueChangeFinished = (U7.a_2) finishedValue;
                        ((Z.t_2) it).q(false);

                        // The preview receives the same focus pair and flag as the dimming
                        // modifier, so the highlighted row is the one kept at full strength.
                        Object obj$iv$iv6 = new EditHighlightContent(index, edit1, this.$selectedEdits, this.$pageIndex, viewModel, focusedPosition$delegate, isVisible$delegate);
                        // The preview lambda is wrapped by h0.c_2.c with a fixed key and passed as
                        // the slider's content argument.
                        C0.d_2.K(fFloatValue, onValueChange,
                                modifierH, false, valueRange, 0, onValueChangeFinished, 7f, 12f, sliderColors, null, false, false, -150f,
                                h0.c_2.c(1625631865, obj$iv$iv6, it), it, 113246208, 27648, 7208);

                        // The icon path is built only while the static C0.d_2.u is null; after
                        // that, every row and every pass reuses the stored vector.
                        y0.g_2 singlePathIcon$iv = C0.d_2.u;
                        if (singlePathIcon$iv == null) {

                            y0.e_2 imageVector$iv$iv = new y0.e_2("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillColor$iv$iv = graphics.drawing.I_2.a;
                            W_2 fillBrush$iv$iv = new W_2(s0.w_2.b);
                            l5.c_2 path$iv$iv = new l5.c_2(3, 0);
                            path$iv$iv.v(17.65f, 6.35f);
                            path$iv$iv.j(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
                            path$iv$iv.k(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
                            path$iv$iv.z(3.57f, 8.0f, 7.99f, 8.0f);
                            path$iv$iv.k(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
                            path$iv$iv.r(-2.08f);
                            path$iv$iv.k(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
                            path$iv$iv.k(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
                            path$iv$iv.z(2.69f, -6.0f, 6.0f, -6.0f);
                            path$iv$iv.k(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
                            path$iv$iv.t(13.0f, 11.0f);
                            path$iv$iv.r(7.0f);
                            path$iv$iv.B(4.0f);
                            path$iv$iv.u(-2.35f, 2.35f);
                            path$iv$iv.e();
                            y0.e_2.a(imageVector$iv$iv, (ArrayList) path$iv$iv.b, fillBrush$iv$iv);
                            y0.g_2 refreshIcon = imageVector$iv$iv.b();
                            C0.d_2.u = refreshIcon;
                            singlePathIcon$iv = refreshIcon;
                        }

                        ((Z.t_2) it).U(1272155064);
                        boolean invalidResetOffset = ((Z.t_2) it).e(index);
                        Object resetOffsetValue = ((Z.t_2) it).I();
                        if (invalidResetOffset || resetOffsetValue == empty) {
                            resetOffsetValue = new ItemOffsetModifier(index, 2);
                            ((Z.t_2) it).e0(resetOffsetValue);
                        }
                        U7.c_2 resetOffset = (U7.c_2) resetOffsetValue;
                        ((Z.t_2) it).q(false);
                        // The icon gets offset mode 2 and is clipped to K.f_2.a(50).
                        l0.r_2 modifierB = androidx.compose.ui.draw.a_2.a(androidx.compose.foundation.layout.d_2.k(l0.o_2.b, resetOffset),
                                K.f_2.a(50));

                        ((Z.t_2) it).U(1272168415);
                        // FilterRetryAction is built from the view model, the row index and the
                        // page index, so those three values are its keys.
                        boolean invalidReset = ((Z.t_2) it).i(viewModel) | ((Z.t_2) it).e(index) | ((Z.t_2) it).e(this.$pageIndex);
                        Object resetValue = ((Z.t_2) it).I();
                        if (invalidReset || resetValue == empty) {
                            resetValue = new FilterRetryAction(viewModel, index, this.$pageIndex);
                            ((Z.t_2) it).e0(resetValue);
                        }
                        U7.a_2 onReset = (U7.a_2) resetValue;
                        ((Z.t_2) it).q(false);

                        // onReset is passed to a_2.g together with the icon modifier, and the
                        // result becomes the icon's modifier.
                        l0.r_2 path$iv = androidx.compose.foundation.a_2.g(modifierB, false, null, onReset, 7);
                        String obj$iv = "Reset";

                        W.W_2.b(singlePathIcon$iv, obj$iv, path$iv, 0L, it, 48, 8);
                        ((Z.t_2) it).q(true);
                        // index moves on only after the row's node is closed, so it always matches
                        // the row's position in edits.
                        index = nextIndex;

                    }
                }
            }
            ((Z.t_2) it).q(false);
            ((Z.t_2) it).q(true);
            return G7.E_2.a;
        }
        ((Z.t_2) it).O();
        return G7.E_2.a;

    }
}
