// Stand-in for Guava's package-private CollectPreconditions (checkNonNegative = checkNonnegative),
// which no public API offers.
package app.collect

object SizeChecks {
    fun checkNonNegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
