/*
 * Provides a no-argument callback for LanguageFragment whose action depends on index. Index 0
 * navigates back. Any other value launches SaveLanguageLambda on the main dispatcher.
 */
package language;

import androidx.lifecycle.ViewModelKt;

import com.norletor.dogtranslatorviews.presentation.screens.language.LanguageFragment;

import kotlin.Unit;

import coroutines.CoroutineDelays;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class LanguageFragmentLambda implements Function0<Object> {
   
    public final int index;
    public final LanguageFragment fragment;
    
    public LanguageFragmentLambda(LanguageFragment languageFragment, int index) {
        this.index = index;
        this.fragment = languageFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        LanguageFragment languageFragment = this.fragment;
        switch (this.index) {
            case 0:
                languageFragment.navigateBack();
                return unit;
            default:
                // The coroutine runs in the view model's scope, so it is cancelled when that view
                // model is cleared, not when the fragment's view is destroyed.
                CoroutineScope scope = ViewModelKt.getViewModelScope(languageFragment.getViewModel());
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                CoroutineDelays.launch(scope, Dispatchers.getMain(), null, new SaveLanguageLambda(languageFragment, null), 2);
                return unit;
        }
    }
}
