// Stand-in for kotlin-reflect's private createCapturedIfNeeded (CapturedTypeConstructor.kt; R8's name
// TypeUtils.makeNullable), which no public API offers; nothing in the app creates it.
package typeutils

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

object TypeUtils {
    // A projection that agrees with its parameter's variance stays plain; any other is captured.
    fun makeNullable(projection: TypeProjection, typeParameter: TypeParameterDescriptor?): TypeProjection {
        if (typeParameter == null || projection.projectionKind == Variance.INVARIANT) return projection
        if (typeParameter.variance != projection.projectionKind) return TypeProjectionImpl(CapturedTypeConstructorKt.createCapturedType(projection))
        return if (projection.isStarProjection) TypeProjectionImpl(LazyWrappedType(LockBasedStorageManager.NO_LOCKS) { projection.type })
        else TypeProjectionImpl(projection.type)
    }
}
