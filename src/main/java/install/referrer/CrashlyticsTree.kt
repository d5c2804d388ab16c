/*
 * Sends each Timber log call to three places: a Crashlytics breadcrumb, the remote debugger, and
 * the normal debug output. Before anything is sent, the package prefix is stripped from the
 * message. Each sink gets the tag in its own form: tag "Net" becomes "[Net]" in the text, "_Net"
 * for the remote debugger and "__Net" for the debug output.
 */
package install.referrer

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import debugging.logRemote
import timber.log.Timber
import zerobranch.androidremotedebugger.source.local.LogLevel

/**
 * Debug tree that also forwards every log line to Crashlytics and to the remote debugger.
 */
class CrashlyticsTree : Timber.DebugTree() {

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {

        val cleaned = message
            .replace("com.android.haki.", "")

        // When there is a throwable, its text is appended after a separator; otherwise nothing is
        // added.
        Firebase.crashlytics.log(
            "[$tag]: $cleaned ${
                if (throwable != null) {
                    "\t|\t -- " +
                            "throwable -->: " +
                            "$throwable"
                } else {
                    ""
                }
            }"
        )

        val cleanedTag = "_$tag"

        val stringBuilder = "[$tag] $cleaned"
        // A priority with no matching LogLevel yields null, so the remote call below is skipped.
        val level = LogLevel
            .values()
            .find { it.priority == priority }


        level?.logRemote(
            tag = cleanedTag,
            message = stringBuilder,
            throwable = throwable
        )

        super.log(
            priority,
            "__$tag",
            "[$tag] $cleaned",
            throwable
        )
    }

}
