/*
 * Adds Hilt injection to the page binding fragment. On its first attach it wraps the host context,
 * then injects this instance through the lazily created fragment component. It casts itself to
 * EvtaRexPageFragment, so that must be the concrete subclass. The wrapped context is what
 * getContext returns and what layout inflation uses. View models come from Hilt's fragment
 * factory.
 */
package app.pet.sounds;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.binding.BindingFragment;

public abstract class HiltEvtaRexPageFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Created at most once, by generatedComponent. It is volatile so a thread that reads it as
     * non-null also sees the manager fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper componentContext;
    public boolean contextReady;

    @Override
    public final Context getContext() {
        // Before attach this returns null. Once contextReady is true, the cached wrapper is
        // returned even when the host context is gone.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    public final void initializeContext() {
        // Runs only while no wrapper exists, and needs super.getContext() to be non-null, so it
        // must follow attach.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initializeContext();

        // Both onAttach overloads can run for one attach; the flag makes only the first one
        // inject.
        if (!injected) {
            injected = true;
            // Casts confirm the component and fragment types
            ((EvtaRexPageFragment_GeneratedInjector) generatedComponent()).injectEvtaRexPageFragment((EvtaRexPageFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater resolve against the component context rather than the
        // raw host context.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A wrapper left from an earlier attach must belong to the same activity, otherwise
        // checkState throws. On a first attach no wrapper exists yet, so the check passes.
        ContextWrapper check = this.componentContext;
        boolean isTrue;
        if (check != null) {
            isTrue = FragmentComponentManager.findActivity(check) == activity;
        } else {
            isTrue = true;
        }
        Preconditions.checkState(isTrue, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContext();

        if (!injected) {
            injected = true;
            // Casts confirm the component and fragment types
            ((EvtaRexPageFragment_GeneratedInjector) generatedComponent()).injectEvtaRexPageFragment((EvtaRexPageFragment) this);
        }
    }
}
