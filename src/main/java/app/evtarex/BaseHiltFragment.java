package app.evtarex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment;

import ui.binding.BindingFragment;

/**
 * Builds its component lazily, and gives the fragment a wrapped context and layout inflater.
 */
public abstract class BaseHiltFragment<VB extends ViewBinding> extends BindingFragment<VB> implements u6.b_2 {
    public boolean contextWrapperChecked;
    public s6.h_2 componentContext;
    public volatile s6.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object a() {
        // Double-checked locking. The volatile field lets another thread see a fully built
        // manager, and the lock allows only one to be created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new s6.f_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach unless contextWrapperChecked is already set.
        if (super.getContext() == null && !this.contextWrapperChecked) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return w5.C_2.j(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The wrapper is built only once, so later calls keep the first context.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new s6.h_2(context, this);
            this.contextWrapperChecked = H.e_2.p(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag makes the injection step run once, even when both onAttach overloads are called
        // for the same attach.
        if (!this.injected) {
            this.injected = true;
            EvtaRexFragmentInjector injector = (EvtaRexFragmentInjector) a();
            EvtaRexFragment fragment = (EvtaRexFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloned so that views inflate against the wrapper and not the raw inflater context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new s6.h_2(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        s6.h_2 contextWrapper = this.componentContext;
        // A second attach must come from the same activity that the existing wrapper holds.
        android.support.v4.media.session.b_2.d(contextWrapper == null || s6.f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            EvtaRexFragmentInjector injector = (EvtaRexFragmentInjector) a();
            EvtaRexFragment fragment = (EvtaRexFragment) this;
            injector.getClass();
        }
    }
}
