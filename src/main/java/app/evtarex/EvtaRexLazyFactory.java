/*
 * Lazy factory whose selector decides what invoke produces. Selector 0 builds a torch controller
 * and 1 a vibrator controller from the view model's context, with a new instance on each call. Any
 * other selector clears the loading flag in the view model's UI state and returns Unit.
 */
package app.evtarex;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.player.TorchController;
import app.player.VibratorController;

public final class EvtaRexLazyFactory implements kotlin.jvm.functions.Function0<Object> {

    public final int selector;

    public final EvtaRexViewModel viewModel;

    public EvtaRexLazyFactory(EvtaRexViewModel evtaRexViewModel, int i) {
        this.selector = i;
        this.viewModel = evtaRexViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return new TorchController(this.viewModel.context);
            case 1:
                return new VibratorController(this.viewModel.context);
            default:
                // Retries until the state update is applied atomically
                while (true) {
                    MutableStateFlow stateFlow = this.viewModel.getUiState();
                    Object value = stateFlow.getValue();
                    // The copy is built from the value just read, so compareAndSet fails, and the
                    // loop reads again, if another writer changed the state in between.
                    UiState current = (UiState) value;
                    // Only isLoading is written (false); the other fields are kept.
                    if (stateFlow.compareAndSet(value, current.copy(current.getEvtaRexModel(), current.isPlaying(), false, current.isLooping(), current.isFlash(), current.isVibrate()))) {
                        return kotlin.Unit.INSTANCE;
                    }
                }
        }
    }
}
