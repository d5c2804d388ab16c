/*
 * Wires Hilt injection into a binding-based fragment, as the abstract base of the translate
 * gallery fragment. ensureContext builds a wrapped component context once, getContext hands out
 * that wrapper, and onGetLayoutInflater clones the inflater onto a wrapper so inflated views can
 * reach the component. Both onAttach overloads build the context first and then inject the
 * concrete TranslateGalleryFragment through the generated component. The shared injected flag
 * limits that to one injection. The component manager is created lazily and reached through
 * generatedComponent.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norletor.dogtranslatorviews.presentation.screens.translategallery.TranslateGalleryFragment;
import com.norletor.dogtranslatorviews.presentation.screens.translategallery.TranslateGalleryFragment_GeneratedInjector;

import ui.binding.BindingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltTranslateGalleryFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextInjected;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextInjected is set only together with componentContext; getContext uses it to
            // decide what to return when super.getContext is null.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // The component manager is created lazily, once, under componentLock.
    @Override
    public final Object generatedComponent() {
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
        // Before attach, super.getContext is null and null is returned. When contextInjected is
        // true the wrapper already exists, so the one built on an earlier attach is returned even
        // if super.getContext is null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory, so view models declared for Hilt are
        // created with injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, (super.getDefaultViewModelProviderFactory()));
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Injection runs only on the first attach.
        if (!this.injected) {
            this.injected = true;
            TranslateGalleryFragment_GeneratedInjector galleryInjector = ((TranslateGalleryFragment_GeneratedInjector) generatedComponent());
            TranslateGalleryFragment fragment = ((TranslateGalleryFragment) this);
            galleryInjector.injectTranslateGalleryFragment(fragment);
        }
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Fails when the fragment is attached to a different activity than the one its wrapper was
        // built for, as happens when a retained instance is reattached.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // injected is shared with the Context overload, so whichever onAttach runs first injects
        // and the other skips.
        if (!this.injected) {
            this.injected = true;
            TranslateGalleryFragment_GeneratedInjector galleryInjector = ((TranslateGalleryFragment_GeneratedInjector) generatedComponent());
            TranslateGalleryFragment fragment = ((TranslateGalleryFragment) this);
            galleryInjector.injectTranslateGalleryFragment(fragment);
        }
    }

}
