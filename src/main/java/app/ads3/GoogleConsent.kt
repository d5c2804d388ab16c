package app.ads3

import android.content.Context
import install.referrer.TimberTagDelegate
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Holds the UMP consent information obtained from the given context.
 */
class GoogleConsent(context: Context) {
    val log by TimberTagDelegate("GoogleGDPR")

    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)
    private var consentSkipped = false
}
