/*
 * Bridges a UMP consent-info update to one handler. Both outcomes log an hk_consent_gdpr event
 * tagged Request_Success or Request_Failed, and the failure also adds the error message. The
 * handler then gets null on success or the FormError on failure, so callers read null as success.
 */
package app.ads3

import app.analytics.AnalyticsLogger
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.analytics.ParametersBuilder

class ConsentUpdateListener(
    private val handler: (FormError?) -> Unit
) : ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        val builder = ParametersBuilder()
        builder.param("custom_value_01", "Request_Failed")
        builder.param("error", formError.message)
        AnalyticsLogger.logEvent("hk_consent_gdpr", null, builder.bundle)
        handler.invoke(formError)
    }

    override fun onConsentInfoUpdateSuccess() {
        val builder = ParametersBuilder()
        builder.param("custom_value_01", "Request_Success")
        AnalyticsLogger.logEvent("hk_consent_gdpr", null, builder.bundle)
        handler.invoke(null)
    }
}
