/*
 * Coroutine body that, given a VisibleCalls value, writes the view model's state flow back with
 * its current value. create keeps only the view model, so the received value plays no part, and
 * invoke runs the body at once without suspending.
 */
package app.screens;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine block run for each VisibleCalls state. Only the view model's own state is used.
 */
public final class StateWaitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FakeCallViewModel source;

    public StateWaitContinuation(FakeCallViewModel fakeCallViewModel, Continuation continuation) {
        super(2, continuation);
        this.source = fakeCallViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The value passed in is discarded; each run needs only source.
        return new StateWaitContinuation(this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        StateWaitContinuation stateWaitContinuation = (StateWaitContinuation) create((VisibleCalls) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        stateWaitContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The loop repeats only if another writer changes the state between getValue and
        // compareAndSet.
        MutableStateFlow state = this.source.getState();
        Object current;
        // sets the state to its own current value
        do {
        } while (!state.compareAndSet(current = state.getValue(), (VisibleCalls) current));
        return Unit.INSTANCE;
    }
}
