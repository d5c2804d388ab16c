/*
 * Adds Hilt injection to a view-binding fragment: it creates the fragment's component on first
 * use, wraps the fragment's context and layout inflater with Hilt's fragment wrapper, and injects
 * the fragment once when it attaches. Both attach paths call ensureComponentContext before
 * injecting. Injection casts this to TrainingFragment, so any other subclass throws
 * ClassCastException on attach.
 */
package app.training;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norletor.dogtranslatorviews.presentation.screens.training.TrainingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.binding.BindingFragment;
import com.norletor.dogtranslatorviews.presentation.screens.training.TrainingFragment_GeneratedInjector;

public abstract class HiltFragmentBase<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context, set once
     * together with the wrapper; getContext reads it.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectedOnAttach = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // check inside the lock stops two racing threads from each creating one.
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
        // With no host context this returns null, unless that flag is true, in which case the
        // wrapper made earlier keeps being returned even after detach.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // AndroidX Fragment.onAttach(Context) forwards to onAttach(Activity) when an activity
        // hosts the fragment, so injection usually runs there first and this flag stops a second
        // injection.
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            TrainingFragment_GeneratedInjector injector = (TrainingFragment_GeneratedInjector) generatedComponent();
            TrainingFragment trainingFragment = (TrainingFragment) this;
            injector.injectTrainingFragment(trainingFragment);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Throws IllegalStateException if a wrapper already exists for a different activity, as
        // when one fragment instance is attached to a new activity.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            TrainingFragment_GeneratedInjector injector = (TrainingFragment_GeneratedInjector) generatedComponent();
            TrainingFragment trainingFragment = (TrainingFragment) this;
            injector.injectTrainingFragment(trainingFragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is built on every call, so views inflated with this inflater get the
        // Hilt-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
