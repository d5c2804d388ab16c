package ads.applovin

import android.view.View
import app.ad.AdSession

/**
 * Used as a view callback. NativeAdapter passes 0, so native views report shown.
 */
internal class ViewClickHandler(
    private val session: AdSession,
    private val viewType: Int,
) : (View) -> Unit {

    // 0 reports the ad as shown, any other value as hidden
    override fun invoke(view: View) {
        when (viewType) {
            0 -> session.listener?.onShown(session)
            else -> session.listener?.onHidden(session)
        }
    }
}
