/*
 * Type constructor for a captured type built from one type projection. It has no type parameters
 * and no declaration, and it is not denotable. Its single supertype depends on the projection
 * kind, and its built-ins come from the projected type. Refining creates a new constructor around
 * the refined projection.
 */
package types.impl

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor as NewTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor as TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

class CapturedTypeConstructor(private val projection: TypeProjection) : TypeConstructor {

    var newTypeConstructor: NewTypeConstructor? = null

    init {
        val projectionKind = this.projection.projectionKind
    }

    override fun getProjection(): TypeProjection {
        return this.projection
    }

    override fun getParameters(): List<TypeParameterDescriptor> {
        return emptyList<TypeParameterDescriptor>()
    }

    override fun getSupertypes(): Collection<KotlinType> {
        // An out projection is bounded by its type, so for out String the supertype is String; any
        // other kind, such as in String or invariant String, gets nullable Any.
        val unsubstitutedType = if (this.projection.projectionKind === Variance.OUT_VARIANCE) {
            this.projection.type
        } else {
            getBuiltIns().nullableAnyType
        }
        return listOf(unsubstitutedType)
    }

    override fun getBuiltIns(): KotlinBuiltIns {
        // The built-ins are whatever the projected type's constructor reports; this constructor
        // holds no built-ins of its own.
        return this.projection.type.constructor.builtIns
    }

    override fun getDeclarationDescriptor(): ClassifierDescriptor? {
        return null
    }

    override fun isDenotable(): Boolean {
        return false
    }

    override fun toString(): String {
        return "CapturedTypeConstructor($projection)"
    }

    /**
     * Returns a new instance and does not change this one; the new one starts with
     * newTypeConstructor null.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): CapturedTypeConstructor =
        CapturedTypeConstructor(projection.refine(kotlinTypeRefiner))
}
