package app.ads3

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * The end of the consent form: the form may be shown again, and the callback gets the status.
 */
class ConsentFormCallback(
    private val consent: GoogleConsent,
    private val callback: (Any?) -> Any?,
    private val activity: Activity,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        consent.consentSkipped = false
        callback(GdprStatus(consent.consentInformation.canRequestAds(), formError))
    }
}
