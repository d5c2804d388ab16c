// R8's merged class for Guava's ImmutableMap.Builder (built with the expected size; the second
// argument is R8's merge number and changes nothing).
package app.maps

import com.google.common.collect.ImmutableMap

class MapBuilder(expectedSize: Int, @Suppress("UNUSED_PARAMETER") kind: Int) {
    private val builder = ImmutableMap.builderWithExpectedSize<String, Any?>(expectedSize)

    fun put(key: String, value: Any?): MapBuilder {
        builder.put(key, value)
        return this
    }

    fun build(): Map<String, Any?> = builder.build()
}
