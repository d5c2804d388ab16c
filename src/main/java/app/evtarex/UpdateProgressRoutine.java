/*
 * Collector that maps each emitted progress fraction onto the fragment's seek bar. invoke unboxes
 * the value, create stores it in the progress field of a fresh instance, and invokeSuspend scales
 * it by the bar's maximum. Nothing happens when the fragment has no binding.
 */
package app.evtarex;

import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment;

import databinding.FragmentPetSoundBinding;

public final class UpdateProgressRoutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Treated as a fraction of the bar's maximum; ProgressBar clamps any result outside its range.
     */
    public float progress;

    public final EvtaRexFragment fragment;

    public UpdateProgressRoutine(EvtaRexFragment evtaRexFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = evtaRexFragment;
    }

    /** The collector that collectEvtaRexTitle hands to collectLatest. */
    public UpdateProgressRoutine(EvtaRexFragment evtaRexFragment) {
        this(evtaRexFragment, null);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        UpdateProgressRoutine routine = new UpdateProgressRoutine(this.fragment, continuation);
        routine.progress = ((Number) obj).floatValue();
        return routine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        float fFloatValue = ((Number) value).floatValue();
        kotlin.coroutines.Continuation d = (kotlin.coroutines.Continuation) continuation;
        // The value is boxed again because create takes an Object.
        UpdateProgressRoutine routine = (UpdateProgressRoutine) create(Float.valueOf(fFloatValue), d);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        routine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        float f = this.progress;
        ViewBinding viewBinding = this.fragment.binding;
        if (viewBinding != null) {
            ProgressBar progressBar = ((FragmentPetSoundBinding) viewBinding).seekBar;
            // The cast to int truncates: with a maximum of 100, 0.25 gives 25 and 0.999 gives 99,
            // so the bar reaches its maximum only at exactly 1.0.
            progressBar.setProgress((int) (f * ((float) progressBar.getMax())));
        }
        return kotlin.Unit.INSTANCE;
    }
}
