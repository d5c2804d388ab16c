// Stand-in for media3's package-private CustomSpanBundler (R8's name SpanBundler): it writes a
// span's range, flags, type id and data into a Bundle. Nothing in the app uses it.
package subtitles

import android.os.Bundle
import android.text.Spanned

object SpanBundler {
    const val START = "start"
    const val END = "end"
    const val FLAGS = "flags"
    const val SPAN_TYPE = "spanType"
    const val BUNDLE = "bundle"

    fun toBundle(spanned: Spanned, span: Any, spanType: Int, data: Bundle?): Bundle {
        val bundle = Bundle()
        bundle.putInt(START, spanned.getSpanStart(span))
        bundle.putInt(END, spanned.getSpanEnd(span))
        bundle.putInt(FLAGS, spanned.getSpanFlags(span))
        bundle.putInt(SPAN_TYPE, spanType)
        if (data != null) bundle.putBundle(BUNDLE, data)
        return bundle
    }
}
