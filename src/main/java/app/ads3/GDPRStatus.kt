package app.ads3

import com.google.android.ump.FormError

/**
 * Result of a consent request. error is set only when an update or form step failed.
 */
data class GDPRStatus(val canRequestAd: Boolean, val error: FormError?) {
}
