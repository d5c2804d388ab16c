package app.evtarex;

import R8.Z_2;

import android.widget.CompoundButton;

import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment;

import common.CommonTagKey;

/**
 * One class serves three switches. switchId picks which flag of the UI state the checked value
 * goes into.
 */
public final class EvtaRexSwitchListener implements CompoundButton.OnCheckedChangeListener {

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
                CommonTagKey companion = EvtaRexFragment.Companion;
                EvtaRexViewModel viewModel = evtaRexFragment.getViewModel();
                // Reads the state again on each pass, so a concurrent update is not overwritten
                // with a stale copy.
                while (true) {
                    Z_2 stateFlow = viewModel.uiState;
                    Object value = stateFlow.h();
                    // The masks 31, 47 and 55 each have a different single bit cleared, one for
                    // each switch.
                    if (stateFlow.g(value, EvtaRexUiState.copy((EvtaRexUiState) value, null, false, false, false, isChecked, 31))) {
                        return;
                    }
                }
            case 1:
                CommonTagKey companion2 = EvtaRexFragment.Companion;
                EvtaRexViewModel viewModel2 = evtaRexFragment.getViewModel();
                while (true) {
                    Z_2 stateFlow2 = viewModel2.uiState;
                    Object value2 = stateFlow2.h();
                    if (stateFlow2.g(value2, EvtaRexUiState.copy((EvtaRexUiState) value2, null, false, false, isChecked, false, 47))) {
                        return;
                    }
                }
            // Any switchId other than 0 or 1 lands here.
            default:
                CommonTagKey companion3 = EvtaRexFragment.Companion;
                EvtaRexViewModel viewModel3 = evtaRexFragment.getViewModel();
                while (true) {
                    Z_2 stateFlow3 = viewModel3.uiState;
                    Object value3 = stateFlow3.h();
                    if (stateFlow3.g(value3, EvtaRexUiState.copy((EvtaRexUiState) value3, null, false, isChecked, false, false, 55))) {
                        return;
                    }
                }
        }
    }
}
