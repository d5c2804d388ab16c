// R8's name for media3's Assertions.
package common

typealias Assertions = androidx.media3.common.util.Assertions

