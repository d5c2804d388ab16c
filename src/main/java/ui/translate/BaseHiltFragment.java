package ui.translate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norletor.dogtranslatorviews.presentation.screens.humantopetresult.TranslateHumanToPetResultFragment;

import components.ComponentContextWrapper;
import components.ComponentManager;
import generated.GeneratedComponentManager;
import helpers.CoroutineHelpersKt;
import ui.binding.BindingFragment;
import viewmodels.ViewModelFactories;

/**
 * onAttach casts this to TranslateHumanToPetResultFragment and the component to
 * ResultFragmentComponent, so any other subclass fails on attach.
 */
public abstract class BaseHiltFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager {
    public ComponentContextWrapper componentContext;
    public boolean contextInjected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // generated.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking; componentManager is volatile, so a second thread sees a fully
        // built manager and at most one is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, when the flag is unset, this returns null like the base fragment instead
        // of wrapping a null context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the wrapper once; later calls keep the first base context and the flag read from it.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextInjected = CoroutineHelpersKt.isContextFixEnabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The injected guard makes the component step run once even when both onAttach overloads
        // are called.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected into the fragment; the casts only check the types.
            ResultFragmentComponent component = (ResultFragmentComponent) generatedComponent();
            TranslateHumanToPetResultFragment fragment = (TranslateHumanToPetResultFragment) this;
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over the component wrapper so views inflated here get that
        // context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        // The condition holds only when no wrapper exists yet or the wrapper's activity is the one
        // now attaching.
        android.support.v4.media.session.b_2.d(componentContextWrapper == null || ComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            ResultFragmentComponent component = (ResultFragmentComponent) generatedComponent();
            TranslateHumanToPetResultFragment fragment = (TranslateHumanToPetResultFragment) this;
            component.getClass();
        }
    }
}
