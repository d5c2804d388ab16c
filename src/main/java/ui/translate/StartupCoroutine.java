/*
 * Coroutine body that combines the view model's timeState flow with its file-size flow and hands
 * each pair to TimeTextUpdate. The collection is launched in the lifecycle scope of the fragment's
 * view. It is therefore cancelled with the view's lifecycle, not with this coroutine.
 */
package ui.translate;


import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.FlowKt;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import com.norletor.dogtranslatorviews.presentation.screens.humantopetresult.TranslateHumanToPetResultFragment;

public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TranslateHumanToPetResultFragment fragment;

    public StartupCoroutine(TranslateHumanToPetResultFragment translateHumanToPetResultFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = translateHumanToPetResultFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The body needs only the fragment, so the scope argument is dropped.
        return new StartupCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartupCoroutine startupCoroutine = (StartupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends (it launches the collection), so invoke runs it at once and
        // returns Unit.
        startupCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // this must run after the view is created.
        TranslateHumanToPetResultFragment translateHumanToPetResultFragment = this.fragment;
        // The info line follows the sound's time and the file size while the view lives.
        FlowKt.launchIn(FlowKt.combine(
                translateHumanToPetResultFragment.getViewModel().timeState,
                translateHumanToPetResultFragment.getViewModel().getFileSize(),
                new TimeTextUpdate(translateHumanToPetResultFragment, null)),
                LifecycleOwnerKt.getLifecycleScope(translateHumanToPetResultFragment.getViewLifecycleOwner()));
        return Unit.INSTANCE;
    }
}
