/*
 * Exposes ItemStarBinding.bind as a function object for RatingStarItem's bindMethod.
 */
package app.rating

import android.view.View
import app.ui.binding.ItemStarBinding

internal object StarBindingReference :
  Function1<View, ItemStarBinding> {

  override fun invoke(view: View) = ItemStarBinding.bind(view)

}
