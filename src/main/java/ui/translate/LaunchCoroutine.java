/*
 * Coroutine body that takes a CoroutineScope and launches three child actions in it,
 * SoundCoroutineAction, RetranslateCoroutineAction and HomeCoroutineAction, each bound to the same
 * fragment. invoke builds a new instance through create carrying the scope and runs invokeSuspend
 * on it directly, returning Unit. The body itself only starts the three actions and returns; it
 * does not read their results.
 */
package ui.translate;


import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import coroutines.CoroutineDelays;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import com.norletor.dogtranslatorviews.presentation.screens.humantopetresult.TranslateHumanToPetResultFragment;

public final class LaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope stored by create; invokeSuspend casts it back and launches the children in it.
     */
    public Object scope;
    public final TranslateHumanToPetResultFragment fragment;

    public LaunchCoroutine(TranslateHumanToPetResultFragment translateHumanToPetResultFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = translateHumanToPetResultFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchCoroutine launchCoroutine = new LaunchCoroutine(this.fragment, continuation);
        launchCoroutine.scope = obj;
        return launchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchCoroutine launchCoroutine = (LaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried by the resumed value; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        TranslateHumanToPetResultFragment translateHumanToPetResultFragment = this.fragment;
        // Each action is created with a null continuation and the same fragment, and the three
        // launches share the scope in the same way.
        CoroutineDelays.launch(coroutineScope, null, null, new SoundCoroutineAction(translateHumanToPetResultFragment, null), 3);
        CoroutineDelays.launch(coroutineScope, null, null, new RetranslateCoroutineAction(translateHumanToPetResultFragment, null), 3);
        CoroutineDelays.launch(coroutineScope, null, null, new HomeCoroutineAction(translateHumanToPetResultFragment, null), 3);
        return Unit.INSTANCE;
    }
}
