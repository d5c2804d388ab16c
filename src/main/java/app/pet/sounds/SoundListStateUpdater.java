/*
 * Suspend step run for each cat-sound list from the repository. It replaces the view model's
 * cat-sound state with the emitted list. create binds the list to a new instance, and invoke runs
 * that instance immediately.
 */
package app.pet.sounds;


import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public final class SoundListStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EvtaRexListViewModel owner;
    public Object list;

    public SoundListStateUpdater(EvtaRexListViewModel target, Continuation continuation) {
        super(2, continuation);
        this.owner = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SoundListStateUpdater updater = new SoundListStateUpdater(owner, continuation);
        updater.list = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object that) {
        // A new instance per emission keeps each list separate from earlier runs.
        return ((SoundListStateUpdater) create((List) value, (Continuation) that)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before the list is read.
        ResultKt.throwOnFailure(result);

        List sounds = (List) this.list;

        MutableStateFlow flow = this.owner.getCatSounds();
        // The value is swapped with compareAndSet and retried on contention. Because the stored
        // list ignores the previous value, a retry just repeats the same write.
        while (true) {
            Object object = flow.getValue();
            List currentSounds = (List) object;
            if (flow.compareAndSet(object, sounds)) {
                return Unit.INSTANCE;
            }
        }
    }
}
