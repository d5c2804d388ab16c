/*
 * Runs as a coroutine when the save action fires. It scans the view model's language list and, if
 * some language is marked selected, asks AdEventTracker to show an interstitial ad with a
 * LanguageSelectionHandler. There is no suspension, so invoke completes it synchronously.
 */
package language;

import tracking.AdEventTracker;

import com.android.haki.ads.base.AdType;
import com.norletor.dogtranslatorviews.presentation.model.LanguageModel;
import com.norletor.dogtranslatorviews.presentation.screens.language.LanguageFragment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Collection;
import java.util.Iterator;

public final class SaveLanguageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
 
    public final LanguageFragment fragment;

    public SaveLanguageLambda(LanguageFragment languageFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = languageFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveLanguageLambda(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        SaveLanguageLambda lambda = (SaveLanguageLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        LanguageFragment languageView = this.fragment;
        Iterable iterable = (Iterable) languageView.getViewModel().languages.getValue();
        boolean isAnySelected = false;
        // The ad is only shown when at least one language is selected.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            // Stops at the first selected model; if the iterator runs out first, the method
            // returns without showing an ad. Example: selections false, true, false stop on the
            // second item.
            do {
                if (!it.hasNext()) {
                    return Unit.INSTANCE;
                }
            } while (!((LanguageModel) it.next()).isSelected());
            
            isAnySelected = true;
        }

        if (isAnySelected) {
            AdEventTracker.showAd("scLanguage_Save_CLICK", AdType.INTERSTITIAL, new LanguageSelectionHandler(languageView, 2), 4);
        }

        return Unit.INSTANCE;
    }
}
