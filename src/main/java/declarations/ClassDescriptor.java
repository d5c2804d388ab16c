// R8's name for kotlin-reflect's ClassDescriptor (kotlin.reflect.jvm.internal.impl.descriptors).
package declarations;

public interface ClassDescriptor extends kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor {
}
