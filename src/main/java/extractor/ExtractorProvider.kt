// R8's name for media3's DefaultExtractorsFactory.
package extractor

typealias ExtractorProvider = androidx.media3.extractor.DefaultExtractorsFactory
