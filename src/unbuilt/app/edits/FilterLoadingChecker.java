/*
 * Clears a loading flag once the filter map has entries for both key 0 and key 1. invokeSuspend
 * reads the map from filterListState and writes false into isLoadingState only in that case; it
 * never sets the flag back to true. invoke runs a fresh copy from create straight through and
 * returns Unit.
 */
package app.edits;

import Z.MutableState;
import Z.State;

import N7.SuspendLambda;

import L7.Continuation;

import U7.Function2;

import M7.CoroutineSingletons;

import G7.Unit;

import e8.CoroutineScope;

import java.util.Map;

public final class FilterLoadingChecker extends SuspendLambda implements Function2 {
    public final State filterListState;
    public final MutableState isLoadingState;

    public FilterLoadingChecker(State filterListState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.filterListState = filterListState;
        this.isLoadingState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FilterLoadingChecker(this.filterListState, this.isLoadingState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FilterLoadingChecker filterLoadingChecker = (FilterLoadingChecker) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        filterLoadingChecker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        x7.b_2.z1(obj);
        State filterListState = this.filterListState;
        // Both lookups must be non-null. A map {0: list, 1: list} clears the flag, while {0: list}
        // alone, or a key mapped to null, leaves the flag as it was.
        if (((Map) filterListState.getValue()).get(new Integer(0)) != null && ((Map) filterListState.getValue()).get(new Integer(1)) != null) {
            this.isLoadingState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
