/*
 * Check-change listener for the screen's option switches. The id given at construction decides
 * which UI state flag receives the new checked value, through the fragment's view model. Every
 * branch reads the current state, builds a copy with one field replaced and publishes it with
 * compareAndSet, so concurrent writes to other fields are not overwritten.
 */
package app.evtarex;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.widget.CompoundButton;

import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment;

public final class EvtaRexSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Selects the target field; one listener class serves all three switches, told apart only by
     * this id.
     */
    public final int switchId;

    public final EvtaRexFragment fragment;

    public EvtaRexSwitchListener(EvtaRexFragment evtaRexFragment, int i) {
        this.switchId = i;
        this.fragment = evtaRexFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EvtaRexFragment evtaRexFragment = this.fragment;
        // Each case retries until the state update is applied atomically
        switch (this.switchId) {
            case 0:
                EvtaRexViewModel viewModel = evtaRexFragment.getViewModel();
                while (true) {
                    MutableStateFlow<UiState> stateFlow = viewModel.getUiState();
                    // compareAndSet fails if the state changed after getValue, for example if the
                    // flash switch wrote first. The loop then reads and copies the newer state, so
                    // the flash change survives.
                    UiState value = stateFlow.getValue();
                    // Each switch sets its own flag of the copy: 0 vibrate, 1 flash, any other
                    // loop.
                    if (stateFlow.compareAndSet(value, value.copy(value.getEvtaRexModel(), value.isPlaying(), value.isLoading(), value.isLooping(), value.isFlash(), isChecked))) {
                        // Returns from onCheckedChanged after the first successful update, so each
                        // branch writes exactly once.
                        return;
                    }
                }
            case 1:
                EvtaRexViewModel viewModel2 = evtaRexFragment.getViewModel();
                while (true) {
                    MutableStateFlow<UiState> stateFlow2 = viewModel2.getUiState();
                    UiState value2 = stateFlow2.getValue();
                    if (stateFlow2.compareAndSet(value2, value2.copy(value2.getEvtaRexModel(), value2.isPlaying(), value2.isLoading(), value2.isLooping(), isChecked, value2.isVibrate()))) {
                        return;
                    }
                }
            default:
                EvtaRexViewModel viewModel3 = evtaRexFragment.getViewModel();
                while (true) {
                    MutableStateFlow<UiState> stateFlow3 = viewModel3.getUiState();
                    UiState value3 = stateFlow3.getValue();
                    if (stateFlow3.compareAndSet(value3, value3.copy(value3.getEvtaRexModel(), value3.isPlaying(), value3.isLoading(), isChecked, value3.isFlash(), value3.isVibrate()))) {
                        return;
                    }
                }
        }
    }
}
