package app.ads3

import com.google.android.ump.FormError

/**
 * Result of a consent request. error is set only when an update or form step failed.
 */
data class GDPRStatus(val canRequestAd: Boolean, val error: FormError?) {
    val consent: Boolean
        get() = canRequestAd

    val formError: FormError?
        get() = error
}

typealias GdprStatus = GDPRStatus

/** The outcome of the consent form step. */
typealias ConsentFormResult = GDPRStatus
