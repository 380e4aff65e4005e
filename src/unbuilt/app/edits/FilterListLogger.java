/*
 * Runs once per launch against the view model. invokeSuspend renders the current filters value to
 * a string with Objects.toString and then calls C8.a_2.a with an empty argument array, writing no
 * state. invoke builds a fresh instance via create, runs it directly and returns Unit.
 */
package app.edits;

import N7.SuspendLambda;

import L7.Continuation;

import U7.Function2;

import M7.CoroutineSingletons;

import G7.Unit;

import e8.CoroutineScope;

import java.util.List;
import java.util.Objects;

public final class FilterListLogger extends SuspendLambda implements Function2 {
    public final PaperViewModel viewModel;

    public FilterListLogger(PaperViewModel paperViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paperViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FilterListLogger(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FilterListLogger filterListLogger = (FilterListLogger) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        filterListLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        x7.b_2.z1(obj);
        C8.a_2 logger = C8.b_2.a;
        // The value is cast to List, so filters must hold a List here or the cast throws.
        Objects.toString((List) this.viewModel.filters.getValue());
        logger.getClass();
        C8.a_2.a(new Object[0]);
        return Unit.INSTANCE;
    }
}
