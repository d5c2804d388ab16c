/*
 * Runs once when launched: it reads the volume controller from the fragment's view model and, only
 * if the volume flow reads exactly zero, sets the music stream to a level derived from the
 * controller's stored volume. Nothing here suspends, so invoke can ignore the invokeSuspend result
 * and return Unit.
 */
package app.evtarex;

import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment;

import app.settings.SettingsObserver;

public final class AdjustVolumeRoutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final EvtaRexFragment fragment;

    public AdjustVolumeRoutine(EvtaRexFragment evtaRexFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = evtaRexFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AdjustVolumeRoutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        AdjustVolumeRoutine routine = (AdjustVolumeRoutine) create(coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        routine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        SettingsObserver volumeSettingsObserver = this.fragment.getViewModel().volumeController;
        // Raises the muted music stream and shows the volume UI
        if (((Number) volumeSettingsObserver.volumeFlow.getValue()).floatValue() == 0.0f) {
            float volume = volumeSettingsObserver.volume;
            // The level is half the square of the stored volume, truncated to int: a stored volume
            // of 4.0 gives 0.5 × 4 × 4 = 8.
            volumeSettingsObserver.audioManager.setStreamVolume(3, (int) (0.5f * volume * volume), 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
