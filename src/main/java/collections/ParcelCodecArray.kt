// R8's name for Guava's empty ImmutableList.
package collections

import com.google.common.collect.ImmutableList

object ParcelCodecArray {
    val empty: ImmutableList<Any> = ImmutableList.of()
}
