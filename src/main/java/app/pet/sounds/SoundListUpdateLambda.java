/*
 * Suspend step run with each new sound list for the page fragment. It rebuilds the fragment's
 * Epoxy recycler view from that list. create gives each emission its own instance holding the
 * list, and invoke runs it at once. When the binding or its root view is absent, it does nothing
 * and still completes.
 */
package app.pet.sounds;

import app.analytics.AnalyticsLogger;
import app.callbacks2.ActionDispatcher;

import app.ui.binding.RecyclerBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ui.binding.BindingFragment;

import java.util.List;

public final class SoundListUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EvtaRexPageFragment fragment;
    public Object list;

    public SoundListUpdateLambda(EvtaRexPageFragment context, Continuation continuation) {
        super(2, continuation);
        this.fragment = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SoundListUpdateLambda lambda = new SoundListUpdateLambda(fragment, continuation);
        lambda.list = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object that) {
        // Casts the first argument to List and the second to Continuation, so other types throw
        // ClassCastException.
        return ((SoundListUpdateLambda) create((List) value, (Continuation) that)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure.
        ResultKt.throwOnFailure(result);

        final List value = (List) this.list;

        // Static read of the fragment's shared state
        AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
        List sounds = value;
        BindingFragment fragment = this.fragment;
        // The binding can be null when the fragment has no view, for example after its view is
        // destroyed, so the update is skipped rather than failing.
        RecyclerBinding binding = (RecyclerBinding) fragment.binding;
        if (binding != null) {
            EpoxyRecyclerView list = binding.rootView;
            if (list != null) {
                // withModels rebuilds the recycler's models using a dispatcher that captures the
                // list and the fragment.
                list.withModels(new ActionDispatcher(7, sounds, fragment));
            }
        }
        return Unit.INSTANCE;
    }
}
