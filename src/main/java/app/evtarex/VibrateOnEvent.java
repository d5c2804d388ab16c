package app.evtarex;

import R8.Z_2;

import android.os.Build;
import android.os.Vibrator;

import app.player.TorchController;
import app.player.VibratorController;
import compat.VibrationCompat;

/**
 * Turns on flash and vibration as the given state asks, then locks.
 */
public final class VibrateOnEvent extends q7.h_2 implements x7.c_2 {

    public final UiState state;

    public final EvtaRexViewModel viewModel;

    public VibrateOnEvent(UiState evtaRexUiState, EvtaRexViewModel evtaRexViewModel, o7.d_2 continuation) {
        super(2, continuation);
        this.state = evtaRexUiState;
        this.viewModel = evtaRexViewModel;
    }

    @Override
    public final o7.d_2 create(Object obj, o7.d_2 continuation) {
        return new VibrateOnEvent(this.state, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        VibrateOnEvent routine = (VibrateOnEvent) create(coroutineScope, (kotlin.coroutines.Continuation) continuation);
        k7.n_2 unit = k7.n_2.a;
        routine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        p7.a_2 coroutineSuspended = p7.a_2.COROUTINE_SUSPENDED;
        H.e_2.y(obj);
        UiState state = this.state;
        if (state.isFlash()) {
            this.viewModel.getTorchController().setTorch(true);
        }
        if (state.isVibrate()) {
            VibratorController vibratorController = this.viewModel.getVibratorController();
            Vibrator vibrator = vibratorController.vibrator;
            // Without a vibrator, both the vibration and the hasVibrator update are skipped.
            if (vibrator != null && vibrator.hasVibrator()) {
                // Repeating pattern starting at index 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationCompat.createWaveform(new long[]{0, 500}));
                } else {
                    // Repeat index 0 loops the pattern: no delay, then 500 ms on, over and over.
                    vibrator.vibrate(new long[]{0, 500}, 0);
                }
                Boolean isTrue = Boolean.TRUE;
                Z_2 stateFlow = new Z_2(vibratorController.hasVibrator);
                stateFlow.getClass();
                stateFlow.j(null, isTrue);
            }
        }
        // Locks whether or not flash or vibration ran.
        this.viewModel.player.start();
        return k7.n_2.a;
    }
}
