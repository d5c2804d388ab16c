package types.nullability

/**
 * Pairs a qualifier with whether it only warns; isForWarningOnly defaults to false.
 */
data class NullabilityQualifierWithMigrationStatus(
    val qualifier: NullabilityQualifier, val isForWarningOnly: Boolean = false
)
