package viewcompat

import android.net.Uri
import android.os.Bundle
import wrappers.PlatformWrapper

/** Stand-in for androidx.core's private ContentInfoCompat.BuilderCompat (R8's name ContentBuilder). */
interface ContentBuilder {
    fun setLinkUri(uri: Uri?)

    fun setFlags(flags: Int)

    fun setExtras(bundle: Bundle?)

    fun build(): ContentPayload
}

/**
 * Stand-in for androidx.core's ContentInfoCompat (R8's name ContentPayload), whose constructor is private: it holds
 * the platform content it was built from.
 */
class ContentPayload(@JvmField val compat: PlatformWrapper)
