/*
 * Coroutine body that starts the sound screen's data flow. It subscribes to the repository's
 * cat-sound and dog-sound flows in the given scope, copying each emission into the view model's
 * matching state flow. create stores the scope on a new instance, and invoke runs it.
 */
package app.pet.sounds;


import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineScope;

public final class SoundScreenStarter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EvtaRexListViewModel owner;
    public Object scope;

    public SoundScreenStarter(EvtaRexListViewModel target, Continuation continuation) {
        super(2, continuation);
        this.owner = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SoundScreenStarter starter = new SoundScreenStarter(owner, continuation);
        starter.scope = value;
        return starter;
    }

    @Override
    public final Object invoke(Object value, Object that) {
        return ((SoundScreenStarter) create((CoroutineScope) value, (Continuation) that)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // The two collectors inherit this scope, so cancelling the scope stops both.
        final CoroutineScope scope = (CoroutineScope) this.scope;

        EvtaRexListViewModel owner = this.owner;
        // launchIn starts collecting and returns at once, so both flows run side by side and this
        // body finishes without waiting. The per-emission steps are built with a null continuation
        // because onEach supplies its own for each emission.
        FlowKt.launchIn(FlowKt.onEach(owner.getRepository().getCatSounds(), new SoundListStateUpdater(owner, null)), scope);
        FlowKt.launchIn(FlowKt.onEach(owner.getRepository().getDogSounds(), new SoundListFlowUpdater(owner, null)), scope);
        return Unit.INSTANCE;
    }
}
