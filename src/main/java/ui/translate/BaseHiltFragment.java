/*
 * Wires dependency injection into the translation result fragment. It wraps the fragment's context
 * in a component-aware wrapper, builds the fragment's component lazily, and injects once on first
 * attach. getContext and both onAttach overloads call ensureContext, so the wrapper exists before
 * it is read. The layout inflater is cloned onto a wrapper of its own, and the default ViewModel
 * factory goes through the library's fragment factory. The injection casts this to
 * TranslateHumanToPetResultFragment, so any other subclass throws ClassCastException on attach.
 */
package ui.translate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norletor.dogtranslatorviews.presentation.screens.humantopetresult.TranslateHumanToPetResultFragment;
import com.norletor.dogtranslatorviews.presentation.screens.humantopetresult.TranslateHumanToPetResultFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.binding.BindingFragment;

public abstract class BaseHiltFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager {
    /**
     * Created once by ensureContext and returned by getContext from then on.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper even while the host context is null.
     */
    public boolean contextInjected;
    /**
     * Volatile so that the double-checked creation in generatedComponent shows other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so that injection runs only once per instance.
     */
    public boolean injected = false;

    @Override // generated.GeneratedComponentManager
    public final Object generatedComponent() {
        // The unlocked test skips the lock once the manager is built; the locked test stops two
        // threads from both creating one.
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
        // Null is returned while the host context is null, unless contextInjected keeps the
        // wrapper in use.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            // Reads super.getContext() because calling this class's getContext here would recurse
            // back into ensureContext.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected into the fragment; the casts only check the types.
            TranslateHumanToPetResultFragment_GeneratedInjector component = (TranslateHumanToPetResultFragment_GeneratedInjector) generatedComponent();
            TranslateHumanToPetResultFragment fragment = (TranslateHumanToPetResultFragment) this;
            component.injectTranslateHumanToPetResultFragment(fragment);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // A second attach to a different activity fails this check, because the existing wrapper
        // is tied to the first activity.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            TranslateHumanToPetResultFragment_GeneratedInjector component = (TranslateHumanToPetResultFragment_GeneratedInjector) generatedComponent();
            TranslateHumanToPetResultFragment fragment = (TranslateHumanToPetResultFragment) this;
            component.injectTranslateHumanToPetResultFragment(fragment);
        }
    }
}
