package viewcompat

import android.view.View
import java.util.WeakHashMap

/** Stand-in for androidx.core ViewCompat's private static view map (R8's name ViewRegistry), read where R8 inlined a ViewCompat call. */
object ViewRegistry {
    @JvmField
    val views: MutableMap<View, Any> = WeakHashMap()
}
