/*
 * Base fragment that ties a view-binding fragment into a Hilt component. On attach it wraps the
 * host context once, lazily builds a FragmentComponentManager and injects the fragment through
 * that component. The injected flag guards injection and is shared by both onAttach overloads, so
 * whichever runs first does the work. getContext, the layout inflater and the default view model
 * factory all hand out this component-aware context, so views and view models resolve dependencies
 * from this fragment's component.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norletor.dogtranslatorviews.presentation.screens.fakecall.FakeCallFragment;
import com.norletor.dogtranslatorviews.presentation.screens.fakecall.FakeCallFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.binding.BindingFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class FakeCallComponentFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Built lazily by generatedComponent with double-checked locking; volatile so other threads
     * see a fully built manager.
     */
    public volatile FragmentComponentManager activityComponentManager;
    /**
     * Context wrapper over the attach context, created once by initComponentManager and returned
     * by getContext.
     */
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a repeated onAttach never injects twice.
     */
    public boolean injected = false;
    /**
     * Copied from the Hilt flag at init; when true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    public boolean usesActivityContext;

    @Override
    public final Object generatedComponent() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                // Second check inside the lock, so two racing threads create only one manager.
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and usesActivityContext is still false, so
        // this returns null rather than building a wrapper over nothing.
        if (super.getContext() == null && !this.usesActivityContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created with this fragment's
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Needs a non-null base context, so the first real call happens on attach.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // checks the component and fragment types
            ((FakeCallFragment_GeneratedInjector) generatedComponent()).injectFakeCallFragment((FakeCallFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater under a component-aware wrapper so views inflated by this fragment
        // can reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentManager;
        // A retained fragment re-attached to another activity fails here with
        // IllegalStateException, because the existing wrapper still points at the old activity.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // checks the component and fragment types
            ((FakeCallFragment_GeneratedInjector) generatedComponent()).injectFakeCallFragment((FakeCallFragment) this);
        }
    }
}
