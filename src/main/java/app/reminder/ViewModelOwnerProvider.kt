/*
 * Supplies the pieces a lazily created view model needs, chosen by kind: most kinds return the
 * ViewModelStore of an owner held in a Lazy, the others its default CreationExtras, and kind 2
 * returns the held value unchanged. The Lazy is only forced when invoke runs, so the owner is
 * resolved on first use, not when this provider is built. Example: kinds 0, 3, 7, 27 and any kind
 * outside 0 to 28 give the store; kinds 1, 4, 8 and 28 give the extras.
 */
package app.reminder

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Store and creation-extras producers for lazily created view models
class ViewModelOwnerProvider(private val lambda: Any?, private val kind: Int) : () -> Any? {
  /**
   * Every branch except kind 2 casts the slot to Lazy and its value to ViewModelStoreOwner, so a
   * mismatched slot fails with ClassCastException here; kind 0 and odd kinds from 3 up read the
   * store, kind 1 and even kinds from 4 up read the extras.
   */
  override fun invoke(): Any? {
    when (kind) {
      0 -> { val d = lambda as Lazy<*>; return (d.value as ViewModelStoreOwner).viewModelStore }
      // An owner that is not a HasDefaultViewModelProviderFactory yields CreationExtras.Empty, so
      // this branch never returns null.
      1 -> { val d = lambda as Lazy<*>; return ((d.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
      // No cast or Lazy is involved here: whatever was passed in, null included, is returned as
      // is.
      2 -> return lambda
      3 -> { val d = lambda as Lazy<*>; return (d.value as ViewModelStoreOwner).viewModelStore }
      4 -> { val d = lambda as Lazy<*>; return ((d.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
      5 -> { val d = lambda as Lazy<*>; return (d.value as ViewModelStoreOwner).viewModelStore }
      6 -> { val d = lambda as Lazy<*>; return ((d.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
      7 -> { val d = lambda as Lazy<*>; return (d.value as ViewModelStoreOwner).viewModelStore }
      8 -> { val d = lambda as Lazy<*>; return ((d.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
      9 -> { val d = lambda as Lazy<*>; return (d.value as ViewModelStoreOwner).viewModelStore }
      10 -> { val d = lambda as Lazy<*>; return ((d.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
      11 -> { val d = lambda as Lazy<*>; return (d.value as ViewModelStoreOwner).viewModelStore }
      12 -> { val d = lambda as Lazy<*>; return ((d.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
      13 -> { val d = lambda as Lazy<*>; return (d.value as ViewModelStoreOwner).viewModelStore }
      14 -> { val d = lambda as Lazy<*>; return ((d.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
      15 -> { val d = lambda as Lazy<*>; return (d.value as ViewModelStoreOwner).viewModelStore }
      16 -> { val d = lambda as Lazy<*>; return ((d.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
      17 -> { val d = lambda as Lazy<*>; return (d.value as ViewModelStoreOwner).viewModelStore }
      18 -> { val d = lambda as Lazy<*>; return ((d.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
      19 -> { val d = lambda as Lazy<*>; return (d.value as ViewModelStoreOwner).viewModelStore }
      20 -> { val d = lambda as Lazy<*>; return ((d.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
      21 -> { val d = lambda as Lazy<*>; return (d.value as ViewModelStoreOwner).viewModelStore }
      22 -> { val d = lambda as Lazy<*>; return ((d.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
      23 -> { val d = lambda as Lazy<*>; return (d.value as ViewModelStoreOwner).viewModelStore }
      24 -> { val d = lambda as Lazy<*>; return ((d.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
      25 -> { val d = lambda as Lazy<*>; return (d.value as ViewModelStoreOwner).viewModelStore }
      26 -> { val d = lambda as Lazy<*>; return ((d.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
      27 -> { val d = lambda as Lazy<*>; return (d.value as ViewModelStoreOwner).viewModelStore }
      // This is the last extras kind; the else branch below returns the store for any larger or
      // negative kind.
      28 -> { val d = lambda as Lazy<*>; return ((d.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
      else -> { val d = lambda as Lazy<*>; return (d.value as ViewModelStoreOwner).viewModelStore }
    }
  }
}
