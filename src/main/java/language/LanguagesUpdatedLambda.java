/*
 * Runs as a coroutine body that takes the current language list and rebuilds the fragment's list
 * UI from it. create puts the list on a fresh instance, and invoke runs that instance at once.
 * invokeSuspend gives the list, with the fragment, to the binding's list through withModels and an
 * ActionDispatcher.
 */
package language;

import ui.binding.BindingFragment;

import app.callbacks2.ActionDispatcher;

import com.norletor.dogtranslatorviews.presentation.screens.language.LanguageFragment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.ui.binding.AdRecyclerBinding;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public final class LanguagesUpdatedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final LanguageFragment fragment;
    public Object languages;

    public LanguagesUpdatedLambda(LanguageFragment languageFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = languageFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
       LanguagesUpdatedLambda lambda = new LanguagesUpdatedLambda(this.fragment, continuation);
       // The emitted list is stored on the new instance, since invokeSuspend only receives the
       // resume value.
       lambda.languages = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        LanguagesUpdatedLambda lambda = (LanguagesUpdatedLambda) create(
                (List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // There is no suspension point, so this only rethrows a failure carried by the resume
        // value and then runs straight through.
        ResultKt.throwOnFailure(obj);

        List languages = (List) this.languages;
        BindingFragment languageView = this.fragment;
        AdRecyclerBinding languageViewBinding = (AdRecyclerBinding) languageView.binding;
        // A null binding skips the update entirely; the list is not kept for a later attempt.
        if (languageViewBinding != null) {
            languageViewBinding.list.withModels(new ActionDispatcher(3, languages, languageView));
        }

        return Unit.INSTANCE;
    }
}
