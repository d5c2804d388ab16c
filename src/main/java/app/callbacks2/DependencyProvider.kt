/*
 * Acts as a no-argument callback whose behaviour is chosen by variant. Variants 0 and 2 to 6 only
 * run side effects and return Unit. Variants 1 and 7 return a new Gson and the float 1300, and any
 * other variant returns the "haki-remote-config" SharedPreferences.
 */
package app.callbacks2

import app.ads.AnalyticsHolder
import app.config.HakiConfig
import com.google.gson.Gson
import appcontext.AppContextHolder as Haki
import timber.log.Timber

class DependencyProvider(val variant: Int) : () -> Any {
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val skipper = AnalyticsHolder.getInstance().appOpenManager
                skipper.skipNext = true

                HakiConfig.setAppUpdateType("none")
            }
            1 -> {
                return Gson()
            }
            2 -> {}
            3 -> {
                Timber.tag("Camera").d("State:idle")
            }
            4 -> {
                Timber.tag("Camera").d("State:suffer")
            }
            5 -> {
                Timber.tag("Camera").d("State:ready")
            }
            6 -> {
                Timber.tag("Camera").d("State:ended")
            }
            7 -> {
                return 1300f
            }
            else -> {
                // Any variant outside 0 to 7 needs the shared app context and throws
                // IllegalStateException if it was never set; mode 0 opens the preferences as
                // private.
                val haki = Haki.context ?: throw IllegalStateException("Haki has not been initialized.")
                return haki.getSharedPreferences("haki-remote-config", 0)
            }
        }
        return Unit
    }
}
