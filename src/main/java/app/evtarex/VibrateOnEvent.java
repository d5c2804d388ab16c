/*
 * Job body started when playback begins. Using the UI state captured at launch, it turns the torch
 * on if flash is set and starts a repeating vibration if vibrate is set and the device has a
 * vibrator. It then starts the view model's player. Nothing here suspends, so the job completes
 * right after these calls while their effects keep running.
 */
package app.evtarex;

import android.os.Build;
import android.os.Vibrator;

import app.player.TorchController;
import app.player.VibratorController;
import compat.VibrationCompat;

public final class VibrateOnEvent extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final UiState state;

    public final EvtaRexViewModel viewModel;

    public VibrateOnEvent(UiState evtaRexUiState, EvtaRexViewModel evtaRexViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = evtaRexUiState;
        this.viewModel = evtaRexViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new VibrateOnEvent(this.state, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        VibrateOnEvent routine = (VibrateOnEvent) create(coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        routine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        UiState state = this.state;
        if (state.isFlash()) {
            this.viewModel.getTorchController().setTorch(true);
        }
        if (state.isVibrate()) {
            VibratorController vibratorController = this.viewModel.getVibratorController();
            Vibrator vibrator = vibratorController.vibrator;
            // Without a vibrator, vibration is skipped without any error, and the hasVibrator flow
            // is left unchanged.
            if (vibrator != null && vibrator.hasVibrator()) {
                // Repeating pattern starting at index 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationCompat.createWaveform(new long[]{0, 500}));
                } else {
                    // With the pattern {0, 500}, the motor waits 0 ms, runs 500 ms and repeats
                    // from the start, so it vibrates without gaps until cancelled.
                    vibrator.vibrate(new long[]{0, 500}, 0);
                }
                vibratorController.hasVibrator.setValue(Boolean.TRUE);
            }
        }
        // Runs whatever the flash and vibrate flags are.
        this.viewModel.player.start();
        return kotlin.Unit.INSTANCE;
    }
}
