/*
 * Supplies the close hook for AdReloadInterceptor. Kind 0 installs a kind-1 instance as
 * onAdClosed, and kind 1 preloads the next ad.
 */
package ad.tracking

import app.ad.AdLoadCallback
import install.referrer.debugString
import com.android.haki.ads.base.AdType

/**
 * Kind 0 registers the close hook on the visitor; any other kind is the hook itself.
 */
internal class ReloadCallback(
    private val owner: AdReloadInterceptor,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as AdLoadCallback
                value.onAdClosed = ReloadCallback(owner, 1)
            }
            else -> {
                val type = owner.config.adType.value as AdType
                // Banner and empty placement types never preload. The type comes from the
                // placement config, not from the ad that was just closed.
                if (!type.isBanner() && !type.isEmpty()) {
                    debugString("Load sẵn preload ad mới cho " + owner.config, owner.log)
                    owner.preload()
                }
            }
        }
    }
}
