/*
 * Turns each GameWhistleUiState it receives into a ZenTone call on the view model: play while the
 * state says playing, stop otherwise. invoke builds a fresh copy holding the state through create
 * and runs its body immediately, so the tone follows the latest state passed in.
 */
package app.discovery;

public final class GameWhistleSoundCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GameWhistleViewModel viewModel;

    public GameWhistleSoundCollector(GameWhistleViewModel playSoundOptionViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = playSoundOptionViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        GameWhistleSoundCollector collector = new GameWhistleSoundCollector(this.viewModel, continuation);
        collector.state = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be a GameWhistleUiState, or this cast throws ClassCastException.
        GameWhistleSoundCollector collector = (GameWhistleSoundCollector) create(
            (GameWhistleUiState) obj, (kotlin.coroutines.Continuation) continuation);

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    public Object state;

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        GameWhistleUiState uiState = (GameWhistleUiState) state;
        // Each state is applied in full, so a repeated playing state calls play again with the
        // same frequency.
        if (uiState.playing) {
            // The int frequency is widened to float; for the initial 6000 the call gets 6000.0f,
            // with a fixed 100 as second argument.
            this.viewModel.tone.play(1f * uiState.frequency, 100, com.github.nisrulz.zentone.SineWaveGenerator.INSTANCE);
        } else {
            // Every non-playing state calls stop, including the initial one.
            this.viewModel.tone.stop();
        }


        return kotlin.Unit.INSTANCE;
    }
}
