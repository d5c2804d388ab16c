// Stand-in for media3's RubySpan (custom span type 1) under R8's name AnnotationSpan, whose bundle
// keys no public API offers: it holds the values given. Nothing in the app creates it.
package subtitles

class AnnotationSpan(val annotation: String?, val index: Int) {
    companion object {
        const val ANNOTATION = "annotation"
        const val INDEX = "index"
    }
}
