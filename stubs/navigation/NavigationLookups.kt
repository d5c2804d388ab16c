package navigation

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.R
import java.lang.ref.WeakReference

/**
 * Stand-in for androidx.navigation's private lambdas of Navigation.findViewNavController (R8's
 * name NavigationLookups): the next view outward, and the controller a view's tag holds.
 */
object NavigationLookups {
    @JvmField
    val NEXT_VIEW: (View) -> View? = { it.parent as? View }

    @JvmField
    val CONTROLLER_OF_VIEW: (View) -> NavController? = { view ->
        when (val tag = view.getTag(R.id.nav_controller_view_tag)) {
            is WeakReference<*> -> tag.get() as NavController?
            else -> tag as? NavController
        }
    }
}
