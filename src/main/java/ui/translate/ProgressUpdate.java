/*
 * Coroutine body that draws playback progress from a TimeState: a "position/length" label and a
 * progress bar filled in proportion. invoke stores the state in a new instance through create and
 * runs it straight away. Nothing is drawn while the fragment's binding is null.
 */
package ui.translate;

import app.ui.binding.TranslateResultBinding;


import factories.ViewModelFactoryHolder;

import kotlin.ResultKt;

import kotlin.Unit;

import formatting.CoroutineIntrinsicsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import android.widget.ProgressBar;

import com.norletor.dogtranslatorviews.presentation.screens.humantopetresult.TranslateHumanToPetResultFragment;

public final class ProgressUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * TimeState stored by create and cast back in invokeSuspend.
     */
    public Object timeState;
    public final TranslateHumanToPetResultFragment fragment;

    public ProgressUpdate(TranslateHumanToPetResultFragment translateHumanToPetResultFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = translateHumanToPetResultFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProgressUpdate progressUpdate = new ProgressUpdate(this.fragment, continuation);
        progressUpdate.timeState = obj;
        return progressUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProgressUpdate progressUpdate = (ProgressUpdate) create((TimeState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        progressUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TimeState timeState = (TimeState) this.timeState;
        ViewModelFactoryHolder viewModelFactoryHolder = TranslateHumanToPetResultFragment.factory;
        TranslateResultBinding binding = (TranslateResultBinding) this.fragment.binding;
        if (binding != null) {
            // position is a float and is truncated to long before formatting; for example, 1500.7
            // is shown as 1500.
            binding.timeText.setText(CoroutineIntrinsicsKt.formatDuration((long) timeState.position) + "/" + CoroutineIntrinsicsKt.formatDuration(timeState.timeSound));
            ProgressBar progressBar = binding.progressBar;
            float max = progressBar.getMax();
            // Scales the position to the bar's range: position 1500, timeSound 6000 and max 100
            // give 1500*100/6000 = 25. The arithmetic is in float, so a zero timeSound yields
            // infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
            progressBar.setProgress((int) (timeState.position * max / timeState.timeSound));
        }
        return Unit.INSTANCE;
    }
}
