/*
 * Static wrappers around the API 31 ContentInfo.Builder constructor and setters, callable from
 * Java as plain static methods.
 */
package contentinfo

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

/** R8's outline of the API 31 ContentInfo.Builder calls that androidx.core's ContentInfoCompat makes. */
object ContentInfoCalls {
    @JvmStatic
    fun createBuilder(clip: ClipData, source: Int) = ContentInfo.Builder(clip, source)

    @JvmStatic
    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri?) {
        // Each setter changes the passed builder in place and returns nothing, so callers keep
        // their own builder reference.
        builder.setLinkUri(uri)
    }

    @JvmStatic
    fun setFlags(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }

    @JvmStatic
    fun setExtras(builder: ContentInfo.Builder, extras: Bundle?) {
        builder.setExtras(extras)
    }
}
