package app.screens;

import helpers.CoroutineHelpersKt;

import flow.AtomicStateFlow;

import stdlib.Unit;

import coroutines.Continuation;

import app.coroutine.CoroutineState;

import lambdas.SuspendLambda;

import functions.SuspendBlock;

/**
 * Coroutine block run for each FakeCallState. Only the view model's own state is used.
 */
public final class StateWaitContinuation extends SuspendLambda implements SuspendBlock {
    public final FakeCallViewModel source;

    public StateWaitContinuation(FakeCallViewModel fakeCallViewModel, Continuation continuation) {
        super(2, continuation);
        this.source = fakeCallViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The received state is not stored in the new instance.
        return new StateWaitContinuation(this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        StateWaitContinuation stateWaitContinuation = (StateWaitContinuation) create((FakeCallState) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body runs at once and never suspends, so the caller always gets Unit.
        stateWaitContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        CoroutineHelpersKt.throwOnFailure(obj);
        AtomicStateFlow state = this.source.state;
        Object current;
        // sets the state to its own current value
        do {
        } while (!state.compareAndSet(current = state.getValue(), (FakeCallState) current));
        return Unit.INSTANCE;
    }
}
