/*
 * Suspend step run for each dog-sound list emitted by the repository. It stores the emitted list
 * as the view model's current dog sounds. create makes a fresh copy holding the list, and invoke
 * runs that copy straight away.
 */
package app.pet.sounds;


import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public final class SoundListFlowUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EvtaRexListViewModel owner;
    public Object list;

    public SoundListFlowUpdater(EvtaRexListViewModel target, Continuation continuation) {
        super(2, continuation);
        this.owner = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SoundListFlowUpdater updater = new SoundListFlowUpdater(owner, continuation);
        updater.list = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object that) {
        // Each emission gets its own instance, so list is never shared between two runs.
        return ((SoundListFlowUpdater) create((List) value, (Continuation) that)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the incoming result is a failure rather than a value.
        ResultKt.throwOnFailure(result);

        final List sounds = (List) this.list;

        MutableStateFlow flow = this.owner.getDogSounds();
        // The loop retries compareAndSet until no other writer changes the value in between. The
        // new list does not depend on the old one, so every attempt writes the same emitted list.
        while (true) {
            Object object = flow.getValue();
            List currentSounds = (List) object;
            if (flow.compareAndSet(object, sounds)) {
                return Unit.INSTANCE;
            }
        }
    }
}
