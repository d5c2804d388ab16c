// R8's names for media3's Assertions and Clock.
package common

typealias Assertions = androidx.media3.common.util.Assertions

typealias FrameListener = androidx.media3.common.util.Clock
