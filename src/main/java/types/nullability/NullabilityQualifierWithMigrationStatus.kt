/*
 * Pairs a nullability qualifier with a flag, false unless given, that marks it as warning-only.
 */
package types.nullability

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier

data class NullabilityQualifierWithMigrationStatus(
    val qualifier: NullabilityQualifier, val isForWarningOnly: Boolean = false
)
