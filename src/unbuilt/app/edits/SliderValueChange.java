/*
 * Handles one new slider value for a filter on a page. invoke rounds the value, stores it in
 * sliderValueState, and writes it into the filter at sliderIndex of the page list under
 * filterIndex in pagesState. It then marks the view model ready and rebuilds the same slot of the
 * view model's filters list through createFilter. Both writes fall back to the filter's reset()
 * form when they throw. The call ends by setting showLabelState to a pair of true and the slider
 * index, and isSeekingState to true.
 */
package app.edits;

import Z.MutableState;
import Z.e1_2;
import Z.k1_2;
import Z.l0_2;

import U7.Function1;

import app.config.FilterParameter;

import app.filter.Filter;

import app.util.ErrorHandler;

import h8.v0_2;

import H7.EmptyList;

import G7.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SliderValueChange implements Function1 {
    public final Filter filter;
    public final PaperViewModel viewModel;
    public final int sliderIndex;
    public final int filterIndex;
    public final l0_2 sliderValueState;
    public final MutableState showLabelState;
    public final MutableState isSeekingState;

    public SliderValueChange(Filter filter, PaperViewModel paperViewModel, int i, int i2, l0_2 sliderValueState, MutableState mutableState, MutableState mutableState2) {
        this.filter = filter;
        this.viewModel = paperViewModel;
        this.sliderIndex = i;
        this.filterIndex = i2;
        this.sliderValueState = sliderValueState;
        this.showLabelState = mutableState;
        this.isSeekingState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        int sliderIndex = this.sliderIndex;
        float fFloatValue = (Float) obj;
        Unit unit = Unit.INSTANCE;

        Filter filter = this.filter;
        x7.b_2.D(filter, "$filter");
        l0_2 sliderValue = sliderValueState;
        x7.b_2.D(sliderValue, "$sliderValue$delegate");
        MutableState mutableState = showLabelState;
        x7.b_2.D(mutableState, "$showLabel$delegate");
        MutableState mutableState2 = isSeekingState;
        x7.b_2.D(mutableState2, "$isSeeking$delegate");

        // decimals comes from the FilterParameter that H7.s_2.b2 selects from filter.parameters.
        // With decimals 2, the value is multiplied by 100 before x7.b_2.h1 and divided by 100
        // after, so a result of 46 gives 0.46.
        int decimals = ((FilterParameter) H7.s_2.b2(filter.parameters)).decimals;
        double base = 10.0F;
        double exponent = decimals;
        // Round the slider value to the parameter's number of decimal places
        float rounded = (float) x7.b_2.h1(fFloatValue * (float) Math.pow(base, exponent)) / (float) Math.pow(base, exponent);
        e1_2 floatState = (e1_2) sliderValue;
        floatState.i(rounded);
        // From here on the code uses the value read back from the state after the write, not the
        // raw argument.
        Float fValueOf = floatState.h();
        ErrorHandler onError = new ErrorHandler(1);
        PaperViewModel paperViewModel = viewModel;
        paperViewModel.getClass();
        v0_2 pagesState;
        Object current;
        Map map;
        int filterIndex;
        EmptyList emptyList;
        // Retry until the compare-and-set on the state succeeds
        do {
            pagesState = paperViewModel.pagesState;
            current = pagesState.getValue();
            LinkedHashMap mutableMap = H7.C_2.e1((Map) current);
            map = mutableMap;
            filterIndex = this.filterIndex;
            // The page list is looked up under filterIndex, while sliderIndex picks the filter
            // inside that list.
            List pageFilters = (List) mutableMap.get(filterIndex);
            emptyList = EmptyList.INSTANCE;
            List updated;
            if (pageFilters != null) {
                updated = H7.s_2.x2((Collection) pageFilters);
            } else {
                updated = H7.s_2.x2(emptyList);
            }
            Object result;
            try {
                // Throwables from withValue, set, put or c1 are caught here and turned into result
                // instead of propagating out of the loop.
                updated.set(sliderIndex, ((Filter) updated.get(sliderIndex)).withValue(fValueOf));
                map.put(filterIndex, updated);
                result = H7.C_2.c1(map);
            } catch (Throwable th) {
                result = x7.b_2.T(th);
            }
            Throwable error = G7.o_2.a(result);
            // On failure, the error handler built with 1 is invoked and the slot is replaced by
            // the filter's reset() form, so the map passed to pagesState.l holds the reset filter.
            if (error != null) {
                C8.b_2.a.getClass();
                C8.a_2.b();
                onError.invoke(error);
                updated.set(sliderIndex, ((Filter) updated.get(sliderIndex)).reset());
                map.put(filterIndex, updated);
                map = H7.C_2.c1(map);
            }
        } while (!pagesState.l(current, map));
        paperViewModel.ready.setValue(Boolean.TRUE);
        k1_2 filters = paperViewModel.filters;
        ArrayList filterList = H7.s_2.x2((Collection) filters.getValue());
        // The page list is read again from pagesState after the loop, so the filters entry is
        // built from whatever the page holds now.
        List pageFilters = (List) ((Map) pagesState.getValue()).get(filterIndex);
        List copy;
        if (pageFilters != null) {
            copy = H7.s_2.x2((Collection) pageFilters);
        } else {
            copy = H7.s_2.x2(emptyList);
        }
        Object result;
        try {
            // filters is updated from a copy of its current list in which only slot sliderIndex is
            // replaced, by createFilter of the new value.
            filterList.set(sliderIndex, ((Filter) copy.get(sliderIndex)).createFilter(fValueOf));
            filters.setValue(filterList);
            result = unit;
        } catch (Throwable th) {
            result = x7.b_2.T(th);
        }
        Throwable error = G7.o_2.a(result);
        if (error != null) {
            onError.invoke(error);
            // On failure, the page filter is reset first and createFilter is then called on it
            // with the same value.
            filterList.set(sliderIndex, ((Filter) copy.get(sliderIndex)).reset().createFilter(fValueOf));
            filters.setValue(filterList);
        }
        // The label state gets a G7.l_2 of true and the slider index, and the seeking flag is set
        // last, after both writes.
        mutableState.setValue(new G7.l_2(Boolean.TRUE, Integer.valueOf(sliderIndex)));
        mutableState2.setValue(Boolean.TRUE);
        return unit;
    }
}
