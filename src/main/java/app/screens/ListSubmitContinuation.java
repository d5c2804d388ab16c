/*
 * Coroutine body that receives a list and rebuilds the fake call list's Epoxy models from it.
 * invoke creates a fresh copy holding the list, then runs it directly without suspending, so each
 * emission leads to one withModels call while the view exists.
 */
package app.screens;

import bindings.ListBinding;

import kotlin.ResultKt;

import app.callbacks2.ActionDispatcher;

import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ListSubmitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; read once by invokeSuspend as a List.
     */
    public Object items;
    public final FakeCallListFragment owner;

    public ListSubmitContinuation(FakeCallListFragment fragmentFakeCall2, Continuation continuation) {
        super(2, continuation);
        this.owner = fragmentFakeCall2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ListSubmitContinuation listSubmitContinuation = new ListSubmitContinuation(this.owner, continuation);
        listSubmitContinuation.items = obj;
        return listSubmitContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ListSubmitContinuation listSubmitContinuation = (ListSubmitContinuation) create((List) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        listSubmitContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List items;
        ListBinding binding;
        EpoxyRecyclerView listView;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        items = (List) this.items;
        FakeCallListFragment fragmentFakeCall2 = this.owner;
        binding = (ListBinding) fragmentFakeCall2.binding;
        // Skipped when the view is gone and binding or listView is null, so late emissions do
        // nothing.
        if (!(binding == null || (listView = binding.listView) == null)) {
            // ActionDispatcher with type 2 receives the list and the fragment to build the models.
            listView.withModels(new ActionDispatcher(2, items, fragmentFakeCall2));
        }
        return Unit.INSTANCE;
    }
}
