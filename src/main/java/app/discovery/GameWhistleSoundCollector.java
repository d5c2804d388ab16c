package app.discovery;

/**
 * Runs once for each emitted GameWhistleUiState, either playing the tone at that state's frequency
 * or stopping it.
 */
public final class GameWhistleSoundCollector extends q7.h_2 implements x7.c_2 {
    public final GameWhistleViewModel viewModel;

    public GameWhistleSoundCollector(GameWhistleViewModel playSoundOptionViewModel, o7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = playSoundOptionViewModel;
    }

    @Override
    public final o7.d_2 create(Object obj, o7.d_2 continuation) {
        GameWhistleSoundCollector collector = new GameWhistleSoundCollector(this.viewModel, continuation);
        // The emitted state is stored here for invokeSuspend to read.
        collector.state = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        GameWhistleSoundCollector collector = (GameWhistleSoundCollector) create(
            (GameWhistleUiState) obj, (o7.d_2) continuation);

        k7.n_2 unit = k7.n_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    public Object state;

    @Override
    public final Object invokeSuspend(Object obj) {
        p7.a_2 suspended = p7.a_2.COROUTINE_SUSPENDED;
        H.e_2.y(obj);
        GameWhistleUiState uiState = (GameWhistleUiState) state;
        if (uiState.playing) {
            // Runs on every emission, so a frequency change while playing calls play() again with
            // the new value.
            this.viewModel.tone.play(1f * uiState.frequency, 100, R6.b_2.b);
        } else {
            this.viewModel.tone.stop();
        }


        return k7.n_2.a;
    }
}
