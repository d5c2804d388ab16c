// R8's name for the platform's ViewTreeObserver.OnGlobalLayoutListener.
package layout

typealias GlobalLayoutWatcher = android.view.ViewTreeObserver.OnGlobalLayoutListener
