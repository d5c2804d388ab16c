package view.groups

import android.view.ContentInfo
import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import viewcompat.ContentPayload

/** R8's name for androidx.core's ViewCompat, as far as the content it receives goes. */
object ViewSupport {
    /** ViewCompat.performReceiveContent with the content the payload holds; returns what the view did not consume. */
    @JvmStatic
    fun performReceiveContent(view: View, payload: ContentPayload): ContentInfoCompat? {
        val content = payload.compat.wrapped
        return ViewCompat.performReceiveContent(
            view,
            if (content is ContentInfo) ContentInfoCompat.toContentInfoCompat(content) else content as ContentInfoCompat
        )
    }
}
