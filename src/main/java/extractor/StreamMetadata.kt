// R8's name for media3's FlacStreamMetadata.
package extractor

typealias StreamMetadata = androidx.media3.extractor.FlacStreamMetadata
