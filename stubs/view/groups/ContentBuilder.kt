// R8's second name for androidx.core's private ContentInfoCompat.BuilderCompat, whose stand-in is viewcompat.ContentBuilder.
package view.groups

typealias ContentBuilder = viewcompat.ContentBuilder
