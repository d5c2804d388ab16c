package app.pet.sounds;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norletor.dogtranslatorviews.presentation.screens.sounds.EvtaRexListFragment;

import components.GeneratedComponentManager;
import helpers.CoroutineHelpersKt;
import kinds.DescriptorKind;
import managers.ComponentContextWrapper;
import managers.ComponentManager;
import ui.binding.BindingFragment;

/**
 * Base for the sound list fragment: its component comes from a lazily created ComponentManager,
 * and its context and inflater are wrapped so lookups reach that component.
 */
public abstract class HiltSoundsFragmentBase<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager {

    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field plus the lock ensure concurrent callers
        // create one ComponentManager, and the outer check skips the lock once it is set.
        if (componentManager == null) {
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
        // Before attach this returns null unless a wrapper was already built from a Hilt context.
        // Otherwise it returns the wrapper, never the raw context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models get the default factory as wrapped by DescriptorKind.wrapViewModelFactory
        // for this fragment.
        final ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DescriptorKind.wrapViewModelFactory(this, superFactory);
    }

    public final void initializeContext() {
        // The wrapper is built once and kept across later attaches, which is why
        // onAttach(Activity) checks the activity.
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextReady = CoroutineHelpersKt.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initializeContext();

        // The injected flag limits this to the first attach, whichever onAttach overload runs
        // first.
        if (!injected) {
            injected = true;
            // Casts confirm the component and fragment types
            EvtaRexListFragment_GeneratedInjector injector = (EvtaRexListFragment_GeneratedInjector) generatedComponent();
            EvtaRexListFragment fragment = (EvtaRexListFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment see the component wrapper as their context.
        inflater = inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
        return inflater;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ComponentContextWrapper check = this.componentContext;
        boolean isTrue;
        // On a reattach, the stored wrapper must resolve to the same activity. A first attach,
        // with no wrapper yet, passes.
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
            EvtaRexListFragment_GeneratedInjector injector = (EvtaRexListFragment_GeneratedInjector) generatedComponent();
            EvtaRexListFragment fragment = (EvtaRexListFragment) this;
        }
    }
}
