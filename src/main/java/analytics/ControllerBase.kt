// R8's name for media3's AnalyticsListener.
package analytics

typealias ControllerBase = androidx.media3.exoplayer.analytics.AnalyticsListener
