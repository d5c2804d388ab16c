/*
 * Sets up dependency injection for DorriNexFragment through Hilt. It lazily creates a single
 * fragment component manager and wraps the fragment's context and layout inflater so that lookups
 * reach that component. The concrete fragment is injected once, the first time it is attached. The
 * component manager, the context wrapper and the injected flag are shared by every lifecycle
 * override below, and both attach paths build the wrapper before they inject. The default view
 * model factory is routed through Hilt's fragment factories, with the framework's own factory as
 * the fallback.
 */
package app.dorrinex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norletor.dogtranslatorviews.presentation.screens.dorrinex.DorriNexFragment;
import com.norletor.dogtranslatorviews.presentation.screens.dorrinex.DorriNexFragment_GeneratedInjector;

import ui.binding.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class DorriNexBaseFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Built once by initContextWrapper and then reused; getContext hands this out in place of the
     * host's own context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Comes from the Hilt flag; when it is true, getContext keeps returning the wrapper even after
     * the host context has gone away.
     */
    public boolean contextCreated;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two racing threads from each creating one.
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
        // Returns null only while there is no host context and the flag is false; otherwise the
        // wrapper is built on demand, so the first call after attach creates it.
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
        // The guard keeps the first wrapper across repeated calls from getContext and from both
        // onAttach overloads.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag limits injection to one time per instance, even when both onAttach overloads
        // run or the fragment is attached again.
        if (!injected) {
            injected = true;
            DorriNexFragment_GeneratedInjector component = (DorriNexFragment_GeneratedInjector) generatedComponent();
            // This cast throws if any class other than DorriNexFragment extends this base.
            DorriNexFragment fragment = (DorriNexFragment) this;
            component.injectDorriNexFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper around the inflater, so views inflated through it see the
        // component context rather than the bare host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;

        // A wrapper left over from an earlier attach must belong to this same activity; attaching
        // to a different one fails here instead of keeping a context tied to the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            DorriNexFragment_GeneratedInjector component = (DorriNexFragment_GeneratedInjector) generatedComponent();
            DorriNexFragment fragment = (DorriNexFragment) this;
            component.injectDorriNexFragment(fragment);
        }
    }

}
