/*
 * Base for navigation fragments that own a nullable view binding. onCreateView creates and stores
 * it, and onDestroyView clears it, so binding is non-null only between those two calls.
 * onViewCreated logs the screen title, registers a back-press callback for ScreenTagged fragments
 * and finally calls onViewReady.
 */
package ui.binding

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.norletor.dogtranslatorviews.MainActivity
import app.analytics.AnalyticsPluginContext
import app.analytics.AnalyticsLogger

public abstract class BindingFragment<VB : ViewBinding> : androidx.fragment.app.Fragment() {

    public abstract val screenTitle: String?

    @JvmField
    public var binding: VB? = null

    /** For Java callers that read the binding through a getter. */
    public fun getBinding(): VB? = binding

    /**
     * Falls back to the activity reported by AnalyticsPluginContext while the fragment is not
     * attached.
     */
    public val safeActivity: Activity?
        get() = this.activity ?: AnalyticsPluginContext.currentActivity()

    public fun navigateBack() {
        this.activity?.onBackPressedDispatcher?.onBackPressed()
    }

    public abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    public abstract fun onViewReady()

    /**
     * Null unless the resolved activity is a MainActivity; in that case the NavHostFragment found
     * under the fixed fragment id supplies the controller.
     */
    public val navController
        get() = (safeActivity as? MainActivity)?.let {
            (it.supportFragmentManager.findFragmentById(2131362321) as NavHostFragment).navController
        }

    public fun findNavControllerOrNull(): NavController? = navController

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of createBinding is cast to VB, so subclasses must return their own binding
        // type.
        @Suppress("UNCHECKED_CAST")
        return createBinding(getLayoutInflater(), container).also { binding = it as VB }.root
    }

    public override fun onDestroyView() {
        this.binding = null
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title: String? = this.screenTitle
        title?.let { AnalyticsLogger.log(6, it, null) }
        // The callback is bound to the view lifecycle owner, so it goes away with the view; it
        // starts enabled and forwards presses to this fragment's onBackPressed.
        if (this is ScreenTagged) {
            this.activity?.onBackPressedDispatcher?.addCallback(this.getViewLifecycleOwner(), CallbackRegistry(this))
        }
        this.onViewReady()
    }
}
