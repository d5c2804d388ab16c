package app.filter

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.applovin.adview.AppLovinFullscreenActivity
import com.google.android.gms.ads.AdActivity

/**
 * Where the app-open ad is not shown: the ad networks' own screens (classes, navigation
 * destination classes or destination ids).
 */
class ActivityFilter(private val kind: Int) {
    val excludedTargets: List<Any> = listOf(AdActivity::class.java, AppLovinFullscreenActivity::class.java)

    override fun toString(): String = "ActivityFilter($excludedTargets)"

    companion object {
        /**
         * The activity's navigation host, if it has one.
         */
        fun findNavHostFragment(activity: Activity): NavHostFragment? =
            (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.firstNotNullOfOrNull { it as? NavHostFragment }
    }
}
