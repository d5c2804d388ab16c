/*
 * Wraps a single GoogleConsent built from the given context.
 */
package app.ads3

import android.content.Context

class ConsentHost(context: Context) {
    val consent = GoogleConsent(context)
}
