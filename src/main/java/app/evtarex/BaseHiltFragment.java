/*
 * Hilt wiring for a fragment with a view binding. A lazily built component manager supplies the
 * component, and a wrapped context replaces the plain fragment context. The first attach injects
 * the fragment. Both onAttach overloads run the same steps and share the injected flag, so
 * injection happens at most once whichever overload runs first. The layout inflater and the
 * default ViewModel factory also go through Hilt, so inflated views get the wrapped context and
 * Hilt can supply view models.
 */
package app.evtarex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;

import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment;
import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment_GeneratedInjector;

import ui.binding.BindingFragment;

public abstract class BaseHiltFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager<Object> {
    public boolean contextWrapperChecked;
    public ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The manager is created at most once; the second null check inside the lock stops two
        // threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attachment the base context is null, so null is returned. Once the fix flag is
        // set, the cached wrapper is returned even after the base context is gone.
        if (super.getContext() == null && !this.contextWrapperChecked) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The body runs only once. Later attaches keep the first wrapper, which is why
        // onAttach(Activity) checks that the activity matches.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextWrapperChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag limits injection to once per instance; the cast requires this instance to be an
        // EvtaRexFragment.
        if (!this.injected) {
            this.injected = true;
            ((EvtaRexFragment_GeneratedInjector) generatedComponent()).injectEvtaRexFragment((EvtaRexFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((EvtaRexFragment_GeneratedInjector) generatedComponent()).injectEvtaRexFragment((EvtaRexFragment) this);
        }
    }
}
