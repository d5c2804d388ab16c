package app.evtarex;

import R8.Z_2;
import app.player.TorchController;
import app.player.VibratorController;

/**
 * Selector 0 builds a TorchController and 1 a VibratorController. Any other value writes the UI
 * state and returns unit.
 */
public final class EvtaRexLazyFactory implements x7.a_2 {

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
                    Z_2 stateFlow = this.viewModel.uiState;
                    Object value = stateFlow.h();
                    // Mask 59 has a different single bit cleared than the switch listener masks.
                    if (stateFlow.g(value, EvtaRexUiState.copy((EvtaRexUiState) value, null, false, false, false, false, 59))) {
                        return k7.n_2.a;
                    }
                }
        }
    }
}
