/*
 * Lets Hilt inject the sound list fragment. generatedComponent builds the fragment component
 * manager only once. Attaching creates a component context wrapper and then injects this instance
 * through EvtaRexListFragment_GeneratedInjector, casting it to EvtaRexListFragment, so that must
 * be the subclass. getContext and onGetLayoutInflater both use the wrapper, and
 * getDefaultViewModelProviderFactory routes view model creation through Hilt.
 */
package app.pet.sounds;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norletor.dogtranslatorviews.presentation.screens.sounds.EvtaRexListFragment;

import android.content.ContextWrapper;
import com.norletor.dogtranslatorviews.presentation.screens.sounds.EvtaRexListFragment_GeneratedInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.binding.BindingFragment;

public abstract class HiltSoundsFragmentBase<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Set once, under componentManagerLock. It is volatile so the unlocked null check can see a
     * manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking on every call; the second, inside the lock, keeps
        // two threads from both creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper componentContext;
    public boolean contextReady;

    @Override
    public final Context getContext() {
        // With no host context and the flag unset, for example before attach, this returns null
        // instead of building a wrapper around null.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    public final void initializeContext() {
        // Initialises only once and reads super.getContext(), so calling it before attach would
        // wrap a null context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the getContext fix is disabled, the flag lets getContext keep returning the
            // wrapper after the host context is cleared.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initializeContext();

        // Injection happens once per instance even if both onAttach overloads fire.
        if (!injected) {
            injected = true;
            // Casts confirm the component and fragment types
            ((EvtaRexListFragment_GeneratedInjector) generatedComponent()).injectEvtaRexListFragment((EvtaRexListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around the component wrapper so inflated views get injection-aware
        // contexts.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Detects reattachment to a different activity. With an existing wrapper, the activity
        // found through it must be the same object as the one passed in, or checkState throws.
        ContextWrapper check = this.componentContext;
        boolean isTrue;
        if (check != null) {
            isTrue = FragmentComponentManager.findActivity(check) == activity;
        } else {
            isTrue = true;
        }
        Preconditions.checkState(isTrue, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContext();

        if (!injected) {
            injected = true;
            // Casts confirm the component and fragment types
            ((EvtaRexListFragment_GeneratedInjector) generatedComponent()).injectEvtaRexListFragment((EvtaRexListFragment) this);
        }
    }
}
