/*
 * Three-argument coroutine body used as the combine transform. For each TimeState and file size,
 * it writes the formatted sound length and the formatted size, joined by a bullet, into the info
 * text. invoke unpacks the state, the size and the continuation into a new instance and runs
 * invokeSuspend on it at once. Nothing is written while the fragment's binding is null.
 */
package ui.translate;

import app.ui.binding.TranslateResultBinding;


import factories.ViewModelFactoryHolder;

import kotlin.ResultKt;

import kotlin.Unit;

import formatting.CoroutineIntrinsicsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import android.widget.TextView;

import com.norletor.dogtranslatorviews.presentation.screens.humantopetresult.TranslateHumanToPetResultFragment;

public final class TimeTextUpdate extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public TimeState timeState;
    public long size;
    public final TranslateHumanToPetResultFragment fragment;

    public TimeTextUpdate(TranslateHumanToPetResultFragment translateHumanToPetResultFragment, Continuation continuation) {
        super(3, continuation);
        this.fragment = translateHumanToPetResultFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TimeState timeState = (TimeState) obj;
        // Any Number is accepted and converted with longValue, so a fractional value is truncated.
        long longValue = ((Number) obj2).longValue();
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps each call's state and size in its own fields rather than
        // in this shared lambda.
        TimeTextUpdate timeTextUpdate = new TimeTextUpdate(this.fragment, continuation);
        timeTextUpdate.timeState = timeState;
        timeTextUpdate.size = longValue;
        Unit unit = Unit.INSTANCE;
        timeTextUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried by the resumed value; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        TimeState timeState = this.timeState;
        long size = this.size;
        ViewModelFactoryHolder viewModelFactoryHolder = TranslateHumanToPetResultFragment.factory;
        TranslateResultBinding binding = (TranslateResultBinding) this.fragment.binding;
        if (binding != null) {
            TextView infoText = binding.infoText;
            String fileSize = CoroutineIntrinsicsKt.formatFileSize(size);
            // timeSound is the sound's length in milliseconds, as ProgressUpdate shows it. An empty size
            // string is shown as "0 KB".
            infoText.setText(CoroutineIntrinsicsKt.formatDuration(timeState.timeSound) + " • " + String.valueOf(fileSize.length() == 0 ? "0 KB" : fileSize));
        }
        return Unit.INSTANCE;
    }
}
