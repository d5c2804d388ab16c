/*
 * Abstract base that wires a view-binding fragment into a Hilt component for FakeCallListFragment.
 * initComponentManager wraps the attach context once, and generatedComponent lazily builds the
 * component manager. onAttach then injects the fragment through that manager, and the injected
 * flag makes the first of the two overloads do the work. getContext, the layout inflater and the
 * default view model factory all route through this component.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.binding.BindingFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Component-aware base for FakeCallListFragment. The onAttach casts require that subclass and a
 * component implementing its injector.
 */
public abstract class HiltFakeCallListFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Created on the first generatedComponent call under componentLock; volatile for the unlocked
     * first check.
     */
    public volatile FragmentComponentManager activityComponentManager;
    /**
     * Holds the component-aware wrapper; null until initComponentManager runs on attach.
     */
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Reflects the Hilt flag read at init; while false, getContext returns null once the base
     * context is gone.
     */
    public boolean usesActivityContext;

    @Override
    public final Object generatedComponent() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked under the lock so a racing thread doesn't build a second manager.
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.usesActivityContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models requested from this fragment be built through Hilt's factory, falling
        // back to the default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only alongside the wrapper, so it stays false until the first attach.
            this.usesActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The flag is set before injecting, so a second onAttach skips injection.
        if (!this.injected) {
            this.injected = true;
            // checks the component and fragment types
            ((FakeCallListFragment_GeneratedInjector) generatedComponent()).injectFakeCallListFragment((FakeCallListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated from this inflater see the fragment's component through the wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentManager;
        // Re-attaching to a different activity than the one behind the existing wrapper throws
        // IllegalStateException; a first attach passes because the wrapper is still null.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // checks the component and fragment types
            ((FakeCallListFragment_GeneratedInjector) generatedComponent()).injectFakeCallListFragment((FakeCallListFragment) this);
        }
    }
}
