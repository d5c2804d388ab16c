// Stand-in for an unidentified R8-merged media3 class (kind 1) from which SwitchedAction's case 0
// makes a media item's clipping; it holds the kind given. Nothing in the app uses it.
package config

class SwitchedConfig(val kind: Int)
