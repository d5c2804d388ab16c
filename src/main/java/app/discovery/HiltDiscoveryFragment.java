package app.discovery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;

import ui.binding.BindingFragment;

/** A BindingFragment that is also @{@link dagger.hilt.android.AndroidEntryPoint} injectable. */
public abstract class HiltDiscoveryFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager<Object> {

  // Created lazily in generatedComponent().
  public volatile FragmentComponentManager componentManager;
  /**
   * Guards the double-checked creation in a(). componentManager is volatile, so the unlocked read
   * sees a fully built instance.
   */
  public final Object componentLock = new Object();

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.componentContext;
    // Fails when the fragment is attached again to an activity other than the one its wrapper was
    // built on.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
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
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Make sure that the cloned LayoutInflater uses the component context wrapper.
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // The component has nothing to inject into this fragment; only the casts remain.
  private void inject() {
    // The casts throw if generatedComponent() is another component or this is not a DiscoveryFragment.
    ((DiscoveryFragment_GeneratedInjector) generatedComponent()).injectDiscoveryFragment((DiscoveryFragment) this);
  }

  // Context wrapper, created in initComponentContext.
  public ContextWrapper componentContext;

  // Lets getContext() return the wrapper even while super has no context.
  public boolean contextInjected;

  // Whether this fragment has been injected.
  public boolean injected = false;
}
