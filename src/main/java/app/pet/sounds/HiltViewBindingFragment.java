package app.pet.sounds;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import components.GeneratedComponentManager;
import helpers.CoroutineHelpersKt;
import kinds.DescriptorKind;
import managers.ComponentContextWrapper;
import managers.ComponentManager;
import ui.binding.BindingFragment;

/**
 * Base for the single pet sound fragment. It uses the same scheme: a lazy component, plus a
 * wrapped context and inflater.
 */
public abstract class HiltViewBindingFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager {
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The volatile field and lock together give exactly one ComponentManager under
            // concurrent first calls.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ComponentContextWrapper componentContext;
    public boolean contextReady;

    @Override
    public final Context getContext() {
        // This is null until attached, unless an earlier wrapper came from a Hilt context. After
        // that the wrapper is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DescriptorKind.wrapViewModelFactory(this, superFactory);
    }

    public final void initializeContext() {
        // The first wrapper is kept for the fragment's lifetime. Reattaching does not rebuild it.
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextReady = CoroutineHelpersKt.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initializeContext();

        // The injected flag guards against running twice when both onAttach overloads fire.
        if (!injected) {
            injected = true;
            // Casts confirm the component and fragment types
            EvtaRex_GeneratedInjector injector = (EvtaRex_GeneratedInjector) generatedComponent();
            EvtaRexFragment fragment = (EvtaRexFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views the component wrapper.
        inflater = inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
        return inflater;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ComponentContextWrapper check = this.componentContext;
        boolean isTrue;
        // A retained fragment reattached to another activity fails this check. The first attach
        // always passes.
        if (check != null) {
            isTrue = ComponentManager.findActivity(check) == activity;
        } else {
            isTrue = true;
        }
        android.support.v4.media.session.b_2.d(isTrue, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContext();

        if (!injected) {
            injected = true;
            // Casts confirm the component and fragment types
            EvtaRex_GeneratedInjector injector = (EvtaRex_GeneratedInjector) generatedComponent();
            EvtaRexFragment fragment = (EvtaRexFragment) this;
        }
    }
}
