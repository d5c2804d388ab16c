// Stand-in for kotlinx.serialization's internal SerialDescriptorImpl (R8's name a9.e_2), which no
// public API offers; nothing in the app creates it. h is its type parameters' descriptors, which
// SwitchingSupplier's kind 2 (the descriptor's hash-code lambda) hashes.
package a9

import kotlinx.serialization.descriptors.SerialDescriptor

abstract class e_2 : SerialDescriptor {
    @JvmField
    var h: Array<SerialDescriptor> = emptyArray()
}
