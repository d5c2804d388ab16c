package app.debugpanel

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Reads the device's advertising id (GAID); null when Google Play services cannot give one.
 * Blocking: call it off the main thread.
 */
class AdvertisingIdReader(val context: Context) : () -> String? {
    override fun invoke(): String? =
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            null
        }
}
