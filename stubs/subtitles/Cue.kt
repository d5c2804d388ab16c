// Stand-in for media3's Cue (R8's name subtitles.Cue), whose constructor and bundle keys no public
// API offers: it holds the values given. Nothing in the app creates it.
package subtitles

import android.graphics.Bitmap
import android.text.Layout

/**
 * Holds each cue value exactly as given. Unlike media3's Cue, which requires either text or a
 * bitmap but not both, this stub checks neither.
 */
class Cue(
    val text: CharSequence?,
    val textAlignment: Layout.Alignment?,
    val multiRowAlignment: Layout.Alignment?,
    val bitmap: Bitmap?,
    val line: Float,
    val lineType: Int,
    val lineAnchor: Int,
    val position: Float,
    val positionAnchor: Int,
    val textSizeType: Int,
    val textSize: Float,
    val size: Float,
    val verticalOffset: Float,
    val windowColorSet: Boolean,
    val windowColor: Int,
    val verticalType: Int,
    val shearDegrees: Float
) {
    companion object {
        const val TEXT = "text"
        const val SPANS = "spans"
        const val TEXT_ALIGNMENT = "textAlignment"
        const val MULTI_ROW_ALIGNMENT = "multiRowAlignment"
        const val BITMAP = "bitmap"
        const val BITMAP_BYTES = "bitmapBytes"
        const val LINE = "line"
        const val LINE_TYPE = "lineType"
        const val LINE_ANCHOR = "lineAnchor"
        const val POSITION = "position"
        const val POSITION_ANCHOR = "positionAnchor"
        const val TEXT_SIZE = "textSize"
        const val TEXT_SIZE_TYPE = "textSizeType"
        const val SIZE = "size"
        const val VERTICAL_OFFSET = "verticalOffset"
        const val WINDOW_COLOR = "windowColor"
        const val WINDOW_COLOR_SET = "windowColorSet"
        const val VERTICAL_TYPE = "verticalType"
        const val SHEAR_DEGREES = "shearDegrees"
    }
}
