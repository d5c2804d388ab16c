// Stand-in for media3's TextEmphasisSpan (custom span type 2) under R8's name ColorSpan, whose
// bundle keys no public API offers: it holds the values given. Nothing in the app creates it.
package subtitles

class ColorSpan(val foregroundColor: Int, val backgroundColor: Int, val edgeType: Int) {
    companion object {
        const val FOREGROUND_COLOR = "foregroundColor"
        const val BACKGROUND_COLOR = "backgroundColor"
        const val EDGE_TYPE = "edgeType"
    }
}
