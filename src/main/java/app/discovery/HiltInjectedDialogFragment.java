package app.discovery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.d0_2;
import androidx.viewbinding.ViewBinding;

import ui.binding.BindingFragment;

/** A BindingFragment that is also @{@link dagger.hilt.android.AndroidEntryPoint} injectable. */
public abstract class HiltInjectedDialogFragment<VB extends ViewBinding> extends BindingFragment<VB> implements u6.b_2 {

  // Created lazily in a().
  public volatile s6.f_2 componentManager;
  /**
   * Guards the double-checked creation in a(). componentManager is volatile, so the unlocked read
   * sees a fully built instance.
   */
  public final Object componentLock = new Object();

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    s6.h_2 wrapper = this.componentContext;
    // Fails when the fragment is attached again to an activity other than the one its wrapper was
    // built on.
    android.support.v4.media.session.b_2.d(wrapper == null || s6.f_2.c(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // Set before inject() runs, so attaching again through either onAttach overload injects only
    // once.
    if (!injected) {
      injected = true;
      inject();
    }
  }

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      inject();
    }
  }

  public final void initComponentContext() {
    // The wrapper is built only once, and later attaches reuse it.
    if (componentContext == null) {
      componentContext = new s6.h_2(super.getContext(), this);
      contextInjected = H.e_2.p(super.getContext());
    }
  }

  @Override
  public final Object a() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new s6.f_2(this);
        }
      }
    }
    return componentManager.a();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Make sure that the cloned LayoutInflater uses the component context wrapper.
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(new s6.h_2(baseLayoutInflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null only while super has no context and contextInjected is false. Otherwise the
    // wrapper is built on demand.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final d0_2 getDefaultViewModelProviderFactory() {
    return w5.C_2.j(this, super.getDefaultViewModelProviderFactory());
  }

  // The component has nothing to inject into this fragment; only the casts remain.
  private void inject() {
    // The casts throw if a() returns another component type or this is not a GameModeFragment.
    GameModeFragmentComponent component = (GameModeFragmentComponent) a();
    GameModeFragment fragment = (GameModeFragment) this;
  }

  // Context wrapper, created in initComponentContext.
  public s6.h_2 componentContext;

  // Lets getContext() return the wrapper even while super has no context.
  public boolean contextInjected;

  // Whether this fragment has been injected.
  public boolean injected = false;
}
