package language;

import androidx.lifecycle.W_2;

import com.norletor.dogtranslatorviews.presentation.screens.language.LanguageFragment;

import core.Unit;

import coroutines.CoroutineDelays;
import coroutines.Dispatchers;

import functions.Thunk;

import main.MainDispatcherHolder;

import scheduler.DefaultScheduler;

import scopes.CloseableScope;

/**
 * One thunk class serves two actions: index 0 navigates back, and any other index starts the save
 * coroutine.
 */
public final class LanguageFragmentLambda implements Thunk {
   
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
                CloseableScope scope = W_2.h(languageFragment.getViewModel());
                DefaultScheduler defaultDispatcher = Dispatchers.DEFAULT;
                // The save coroutine runs on the main dispatcher, so it may touch views.
                CoroutineDelays.launch(scope, MainDispatcherHolder.dispatcher, null, new SaveLanguageLambda(languageFragment, null), 2);
                return unit;
        }
    }
}
