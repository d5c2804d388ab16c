/*
 * Holds the UMP consent information for a context, together with a tagged logger, for SdkManager
 * to check whether ads may be requested.
 */
package app.ads3

import android.content.Context
import install.referrer.TimberTagDelegate
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import timber.log.Timber

class GoogleConsent(context: Context) {
    val log by TimberTagDelegate("GoogleGDPR")

    val logger: Timber.Tree
        get() = log

    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)
    var consentSkipped = false
}
