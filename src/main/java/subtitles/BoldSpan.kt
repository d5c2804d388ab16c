// R8's name for media3's HorizontalTextInVerticalContextSpan (custom span type 3).
package subtitles

typealias BoldSpan = androidx.media3.common.text.HorizontalTextInVerticalContextSpan
