package app.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import helpers.CoroutineHelpersKt;

import ui.binding.BindingFragment;

import components.ComponentContextWrapper;
import components.ComponentManager;

import managers.GeneratedComponentManager;

import viewmodel.HiltViewModelFactory;

/**
 * Component-aware base for FakeCallFragment2. The onAttach casts require that subclass and a
 * component implementing its injector.
 */
public abstract class ComponentBindingFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager {
    public volatile ComponentManager activityComponentManager;
    public ComponentContextWrapper componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean usesActivityContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so only one manager is created and other
        // threads see it fully built.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ComponentManager(this);
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and the wrapper was not built over an activity context.
        if (super.getContext() == null && !this.usesActivityContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createInternal(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        // Created on the first call and reused afterwards, even if the fragment is later given
        // another context.
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.usesActivityContext = CoroutineHelpersKt.isActivityContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Guards the injection step so it runs once across both onAttach overloads.
        if (!this.injected) {
            this.injected = true;
            // checks the component and fragment types
            FakeCallFragment2_GeneratedInjector injector = (FakeCallFragment2_GeneratedInjector) generatedComponent();
            FakeCallFragment2 fragment = (FakeCallFragment2) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the component-aware context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Null until the first attach.
        ComponentContextWrapper componentContextWrapper = this.componentManager;
        android.support.v4.media.session.b_2.d(componentContextWrapper == null || ComponentManager.getActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // checks the component and fragment types
            FakeCallFragment2_GeneratedInjector injector = (FakeCallFragment2_GeneratedInjector) generatedComponent();
            FakeCallFragment2 fragment = (FakeCallFragment2) this;
            injector.getClass();
        }
    }
}
