package helpers

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * A main-thread scope that ends with [view]: its lifecycle owner's scope, else one cancelled when
 * the view leaves the window.
 */
fun viewScope(view: View): CoroutineScope {
    view.findViewTreeLifecycleOwner()?.let { return it.lifecycleScope }
    val scope = MainScope()
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            scope.cancel()
        }
    })
    return scope
}
