// R8's name for Guava's Function (media3's Cue.fromBundle, ExoPlayer.Builder's analytics collector function).
package functions

typealias Function = com.google.common.base.Function<Any?, Any?>
