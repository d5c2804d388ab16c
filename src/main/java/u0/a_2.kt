package u0

/** R8's name for androidx.core's Consumer. */
typealias a_2 = androidx.core.util.Consumer<Any?>
