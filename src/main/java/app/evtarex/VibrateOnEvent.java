package app.evtarex;


import android.os.Build;
import android.os.Vibrator;

import app.player.TorchController;
import app.player.VibratorController;
import android.os.VibrationEffect;

/**
 * Turns on flash and vibration as the given state asks, then locks.
 */
public final class VibrateOnEvent extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {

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
        VibrateOnEvent routine = (VibrateOnEvent) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        routine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        UiState state = this.state;
        if (state.isFlash()) {
            this.viewModel.getLockScreenController().setTorch(true);
        }
        if (state.isVibrate()) {
            VibratorController vibratorController = this.viewModel.getVibratorController();
            Vibrator vibrator = vibratorController.getVibrator();
            // Without a vibrator, both the vibration and the hasVibrator update are skipped.
            if (vibrator != null && vibrator.hasVibrator()) {
                // Repeating pattern starting at index 0
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createWaveform(new long[]{0, 500}, 0));
                } else {
                    // Repeat index 0 loops the pattern: no delay, then 500 ms on, over and over.
                    vibrator.vibrate(new long[]{0, 500}, 0);
                }
                Boolean isTrue = Boolean.TRUE;
                kotlinx.coroutines.flow.MutableStateFlow<Boolean> stateFlow = vibratorController.getHasVibrator();
                stateFlow.getClass();
                stateFlow.setValue(isTrue);
            }
        }
        // Locks whether or not flash or vibration ran.
        this.viewModel.getLockController().lock();
        return kotlin.Unit.INSTANCE;
    }
}
