/*
 * Hilt injection base for DorriNexPlayerFragment, the class this base casts itself to. It creates
 * one component manager on first request and serves a wrapped context in place of the host's. It
 * also clones the layout inflater onto a component-aware context. The player fragment is injected
 * on its first attach. The two onAttach overloads share the wrapper and the injected flag, so
 * whichever runs first performs the injection and the other finds it already done.
 */
package app.dorrinex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import ui.binding.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltDorriNexPlayerFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Shared by getContext, onGetLayoutInflater's callers and both attach paths; it is created at
     * most once per instance.
     */
    public ContextWrapper contextWrapper;
    /**
     * True when the Hilt flag disables the context fix, which lets getContext go on returning the
     * wrapper after the host context is gone.
     */
    public boolean contextCreated;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field plus a re-check under the lock means only one manager is ever
        // assigned, even if two threads ask at the same moment.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag unset this yields null; in every other case the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !contextCreated) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper; later calls from any path leave it untouched.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Setting the flag before injecting stops the other onAttach overload, or a later attach,
        // from injecting a second time.
        if (!injected) {
            injected = true;
            DorriNexPlayerFragment_GeneratedInjector component = (DorriNexPlayerFragment_GeneratedInjector) generatedComponent();
            // This cast throws if a class other than DorriNexPlayerFragment extends this
            // base.
            DorriNexPlayerFragment fragment = (DorriNexPlayerFragment) this;
            component.injectDorriNexPlayerFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the cloned inflater resolve their context through the wrapper, not
        // the plain host.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;

        // If a wrapper already exists, it must come from this same activity; a re-attach to a
        // different activity stops here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            DorriNexPlayerFragment_GeneratedInjector component = (DorriNexPlayerFragment_GeneratedInjector) generatedComponent();
            DorriNexPlayerFragment fragment = (DorriNexPlayerFragment) this;
            component.injectDorriNexPlayerFragment(fragment);
        }
    }


}
