package app.pet.sounds;

import app.coroutine.CoroutineState;

import continuations.Continuation;
import core.Unit;
import functions.SuspendBlock;
import helpers.CoroutineHelpersKt;
import lambdas.SuspendLambda;
import scopes.CoroutineDelays;
import scopes.CoroutineScope;

/**
 * Entry coroutine for the view model. It receives a CoroutineScope and starts the loading work as
 * children of it.
 */
public final class SoundScreenStarter extends SuspendLambda implements SuspendBlock {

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
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        CoroutineHelpersKt.throwOnFailure(result);

        final CoroutineScope scope = (CoroutineScope) this.scope;

        EvtaRexListViewModel owner = this.owner;
        // Launches do not wait. The loader and reloader run concurrently, completion order is not
        // fixed, and this body returns at once.
        CoroutineDelays.launch(scope, null, null, new PetSoundsLoader(owner, null), 3);
        CoroutineDelays.launch(scope, null, null, new PetSoundsReloader(owner, null), 3);
        return Unit.INSTANCE;
    }
}
