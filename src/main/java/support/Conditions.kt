package support

/** R8's name for androidx.core's Preconditions. */
typealias Conditions = androidx.core.util.Preconditions
