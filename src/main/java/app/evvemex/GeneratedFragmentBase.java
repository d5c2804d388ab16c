/*
 * Hilt component plumbing for TranslateEvveMexFragment. A FragmentComponentManager is created
 * lazily and shared by context wrapping and injection. The fragment's context and layout inflater
 * are wrapped so lookups go through the component. Injection runs once, on the first onAttach. The
 * default ViewModel factory is routed through Hilt.
 */
package app.evvemex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import ui.binding.BindingFragment;

import com.norletor.dogtranslatorviews.presentation.screens.translatepettohuman.TranslateEvveMexFragment;
import com.norletor.dogtranslatorviews.presentation.screens.translatepettohuman.TranslateEvveMexFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** Base fragment that sets up the component context and injection for {@link TranslateEvveMexFragment}. */
public abstract class GeneratedFragmentBase<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager {
   /**
    * Guards the one-time creation of componentManager.
    */
   public final Object componentLock = new Object();

   /**
    * volatile lets the double-checked locking in generatedComponent publish a fully built manager
    * to other threads.
    */
   public volatile FragmentComponentManager componentManager;

   /**
    * Set before injecting, so a later onAttach call does not inject a second time.
    */
   public boolean componentInjected = false;

   @Override
   public final Object generatedComponent() {
      // The second null check inside the lock stops two threads from each creating a manager.
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager =
                 new FragmentComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }

   public ContextWrapper componentContext;

   public boolean isInjected;

   @Override public final Context getContext() {
     // Returns null while the fragment has no base context, unless the flag read in
     // initializeContextWrapper allows it.
     if (super.getContext() == null && !this.isInjected) {
       return null;
     }
     this.initializeContextWrapper();
     return this.componentContext;
   }

   public final void initializeContextWrapper() {
     // The wrapper is built only once; later calls keep the first wrapper and flag.
     if (componentContext == null) {
       this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
       this.isInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
     }
   }

   @Override
   public final void onAttach(final Context context) {
      super.onAttach(context);
      initializeContextWrapper();
      if (!componentInjected) {
         componentInjected = true;
         // The casts throw ClassCastException unless the component implements this injector and
         // this instance is a TranslateEvveMexFragment.
         TranslateEvveMexFragment_GeneratedInjector injector = (TranslateEvveMexFragment_GeneratedInjector) generatedComponent();
         TranslateEvveMexFragment fragment = (TranslateEvveMexFragment) this;
         injector.injectTranslateEvveMexFragment(fragment);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
     LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
     // Views inflated with the returned inflater see the component-wrapped context.
     return inflater.cloneInContext(
         FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(final Activity activity) {
      super.onAttach(activity);
      final ContextWrapper componentContext = this.componentContext;
      // Throws IllegalStateException if the fragment is attached again to a different activity
      // than the one in the existing wrapper.
      Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeContextWrapper();
      if (!componentInjected) {
         componentInjected = true;
         TranslateEvveMexFragment_GeneratedInjector injector = (TranslateEvveMexFragment_GeneratedInjector) generatedComponent();
         TranslateEvveMexFragment fragment = (TranslateEvveMexFragment) this;
         injector.injectTranslateEvveMexFragment(fragment);
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
     // Wraps the superclass factory so view models are built through Hilt.
     return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
