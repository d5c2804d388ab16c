// R8's name for media3's DefaultLoadErrorHandlingPolicy.
package loadpolicy

typealias LoadRetryPolicy = androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
