/*
 * Puts one filter of one page back to its default value in the view model's pagesState. invoke
 * looks up the page list under listIndex and the filter at filterIndex within it. If x7.b_2.j
 * returns true for the current and default values, the state is left untouched. Otherwise a copied
 * list with the default applied replaces the page entry and ready is set to true.
 */
package app.edits;

import U7.Function0;

import h8.v0_2;

import app.filter.Filter;

import H7.EmptyList;

import G7.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FilterRetryAction implements Function0 {
    public final PaperViewModel viewModel;
    public final int filterIndex;
    public final int listIndex;

    public FilterRetryAction(PaperViewModel paperViewModel, int i, int i2) {
        this.viewModel = paperViewModel;
        this.filterIndex = i;
        this.listIndex = i2;
    }

    @Override
    public final Object invoke() {
        PaperViewModel paperViewModel = this.viewModel;
        v0_2 pagesState = paperViewModel.pagesState;
        Map pages = (Map) pagesState.getValue();
        int i = this.listIndex;
        // A missing page list or a null filter both end in the IllegalArgumentException at the
        // bottom; an index past the list's end throws from list.get instead.
        List list = (List) pages.get(i);
        int i2 = this.filterIndex;
        if (list != null) {
            Filter filter = (Filter) list.get(i2);
            if (filter != null) {
                if (!x7.b_2.j(filter.currentValue(), filter.defaultValue())) {
                    Object value;
                    LinkedHashMap linkedHashMap;
                    // Retry until the compare-and-set on the state succeeds
                    do {
                        value = pagesState.getValue();
                        linkedHashMap = H7.C_2.e1((Map) value);
                        Integer key = i;
                        List list2 = (List) linkedHashMap.get(i);
                        Object updated;
                        // The list is re-read from the fresh copy on every pass. If it has gone
                        // missing since the first lookup, the page entry becomes an empty list
                        // instead.
                        if (list2 != null) {
                            ArrayList arrayList = H7.s_2.x2((Collection) list2);
                            updated = arrayList;
                            arrayList.set(i2, filter.withValue(filter.defaultValue()));
                        } else {
                            updated = EmptyList.INSTANCE;
                        }
                        linkedHashMap.put(key, updated);
                    } while (!pagesState.l(value, linkedHashMap));
                    // ready is set only after a write; the path where the value already matches
                    // its default skips it.
                    paperViewModel.ready.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
        }
        throw new IllegalArgumentException("Filter not found at index " + i2);
    }
}
