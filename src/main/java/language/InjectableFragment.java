/*
 * Wires Hilt injection into a view-binding fragment. It lazily creates a FragmentComponentManager
 * and wraps the host context so views and view models resolve through Hilt. It injects the
 * concrete LanguageFragment on the first onAttach call. Both onAttach overloads share the injected
 * flag, so whichever runs first performs injection, and the casts require the instance to be a
 * LanguageFragment.
 */
package language;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import ui.binding.BindingFragment;

import com.norletor.dogtranslatorviews.presentation.screens.language.LanguageFragment;
import com.norletor.dogtranslatorviews.presentation.screens.language.LanguageFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field lets this unsynchronized read skip the lock once a manager exists;
        // the second check under the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without a host context, null is returned unless disableGetContext was set when the
        // wrapper was built; in that case the earlier wrapper keeps being returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The wrapper is built only once, and the flag is read from the same host context at that
     * moment.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();

        if (!injected) {
            injected = true;
            LanguageFragment_GeneratedInjector injector = (LanguageFragment_GeneratedInjector) generatedComponent();
            LanguageFragment fragment = (LanguageFragment) this;
            injector.injectLanguageFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inf = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a Hilt context wrapper so views it inflates can reach the
        // fragment's component.
        return inf.cloneInContext(FragmentComponentManager.createContextWrapper(inf, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity fails here, because an existing wrapper still refers
        // to the first activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();

        if (!injected) {
            injected = true;
            LanguageFragment_GeneratedInjector injector = (LanguageFragment_GeneratedInjector) generatedComponent();
            LanguageFragment fragment = (LanguageFragment) this;
            injector.injectLanguageFragment(fragment);
        }
    }
}
