package app.dorrinex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norletor.dogtranslatorviews.presentation.screens.dorrinex.DorriNexFragment;

import ui.binding.BindingFragment;

import s6.f_2;
import s6.h_2;

import w5.C_2;

/**
 * Shared base for the training video screen. It creates its component lazily and hands out a
 * wrapped context so lookups go through this fragment.
 */
public abstract class DorriNexBaseFragment<VB extends ViewBinding> extends BindingFragment<VB> implements u6.b_2 {

    public h_2 contextWrapper;
    public boolean contextCreated;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object a() {
        // Double-checked locking on a volatile field, so concurrent callers create only one f_2.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }

        return this.componentManager.a();
    }

    @Override
    public final Context getContext() {
        // Returns null only before the first attach. Once contextCreated is set, the wrapper is
        // returned even if the host context is gone.
        if (super.getContext() == null && !contextCreated) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return C_2.j(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The wrapper is built once. Later calls keep the first one.
        if (contextWrapper == null) {
            contextWrapper = new h_2(super.getContext(), this);

            contextCreated = H.e_2.p(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads can run for one attach, and this flag keeps injection to a
        // single pass.
        if (!injected) {
            injected = true;
            DorriNexComponent component = (DorriNexComponent) a();
            // This cast throws if any class other than DorriNexFragment extends this base.
            DorriNexFragment fragment = (DorriNexFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper so inflated views get this fragment's context.
        return layoutInflater.cloneInContext(new h_2(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 contextWrapper = this.contextWrapper;

        // A second attach is allowed only with the same activity. Re-attaching to another activity
        // fails here.
        android.support.v4.media.session.b_2.d(contextWrapper == null || f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            DorriNexComponent component = (DorriNexComponent) a();
            DorriNexFragment fragment = (DorriNexFragment) this;
            component.getClass();
        }
    }

}
