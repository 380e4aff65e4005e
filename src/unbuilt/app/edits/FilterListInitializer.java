/*
 * Seeds default filter lists into the view model's pagesState once any page in the observed filter
 * map has an empty list. invokeSuspend first scans the map. Then, for each page index, it writes a
 * fresh list of blur, brightness, hue and saturation filters under that index and marks the view
 * model ready. An empty map, or a map whose lists are all non-empty, leaves the state alone, and
 * the whole run completes without suspending.
 */
package app.edits;

import Z.State;

import h8.v0_2;

import N7.SuspendLambda;

import L7.Continuation;

import U7.Function2;

import M7.CoroutineSingletons;

import G7.Unit;

import e8.CoroutineScope;

import H.PagerState;

import app.filter.Filter;

import app.filter.BlurFilter;

import app.filter.BrightnessFilter;

import app.filter.HueFilter;

import app.filter.SaturationFilter;

import app.support.AppContext;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FilterListInitializer extends SuspendLambda implements Function2 {
    public final PagerState pagerState;
    public final State filterListState;
    public final PaperViewModel viewModel;
    public final AppContext context;

    public FilterListInitializer(PagerState pagerState, State filterListState, PaperViewModel paperViewModel, AppContext appContext, Continuation continuation) {
        super(2, continuation);
        this.pagerState = pagerState;
        this.filterListState = filterListState;
        this.viewModel = paperViewModel;
        this.context = appContext;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PaperViewModel paperViewModel = this.viewModel;
        AppContext appContext = this.context;
        return new FilterListInitializer(this.pagerState, this.filterListState, paperViewModel, appContext, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FilterListInitializer filterListInitializer = (FilterListInitializer) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        filterListInitializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        x7.b_2.z1(obj);
        Map filterMap = (Map) this.filterListState.getValue();
        // An empty map skips all work, so nothing is seeded before the map holds at least one
        // entry.
        if (!filterMap.isEmpty()) {
            Iterator it = filterMap.entrySet().iterator();
            // Continue only when some page still has an empty filter list
            do {
                if (!it.hasNext()) {
                    return Unit.INSTANCE;
                }
            } while (!((List) ((Map.Entry) it.next()).getValue()).isEmpty());
            // Page indices come from the iterator built from 0 and pagerState.l(). Each index gets
            // its own new default list, replacing any list already stored there, including
            // non-empty ones.
            Iterator it2 = Y3.b_2.C0(0, this.pagerState.l()).iterator();
            while (((Z7.f_2) it2).c) {
                int i = ((H7.z_2) it2).a();
                C8.b_2.a.getClass();
                C8.a_2.e(new Object[0]);
                AppContext context = this.context;
                // Each filter is built with the shared context; brightness and hue start from 0.0f
                // and saturation from 1.0f. For those three, the list holds what reset() returns
                // rather than the new instance itself.
                List defaultFilters = x7.b_2.K0(new Filter[]{new BlurFilter(context), new BrightnessFilter(context, 0.0f).reset(), new HueFilter(context, 0.0f).reset(), new SaturationFilter(context, 1.0f).reset()});
                PaperViewModel paperViewModel = this.viewModel;
                paperViewModel.getClass();
                v0_2 pagesState;
                Object value;
                Map pages;
                // Retry until the compare-and-set on the state succeeds
                do {
                    pagesState = paperViewModel.pagesState;
                    value = pagesState.getValue();
                    pages = H7.C_2.e1((Map) value);
                    pages.put(i, defaultFilters);
                } while (!pagesState.l(value, pages));
                // ready is set after each page's write, so it is already true once the first
                // seeded list is stored.
                paperViewModel.ready.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
