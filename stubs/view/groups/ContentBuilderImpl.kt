package view.groups

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat
import viewcompat.ContentBuilder
import viewcompat.ContentPayload
import wrappers.PlatformWrapper

/**
 * Stand-in for androidx.core's private ContentInfoCompat.BuilderCompatImpl (R8's name
 * ContentBuilderImpl), the builder below API 31; nothing in the app creates it. It builds the
 * content through the public ContentInfoCompat.Builder.
 */
class ContentBuilderImpl : ContentBuilder {
    var clip: ClipData? = null
    var source = 0
    private var flags = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    override fun setLinkUri(uri: Uri?) {
        linkUri = uri
    }

    override fun setFlags(flags: Int) {
        this.flags = flags
    }

    override fun setExtras(bundle: Bundle?) {
        extras = bundle
    }

    override fun build(): ContentPayload = ContentPayload(
        PlatformWrapper(ContentInfoCompat.Builder(clip!!, source).setFlags(flags).setLinkUri(linkUri).setExtras(extras).build())
    )
}
