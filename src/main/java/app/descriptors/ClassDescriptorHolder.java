/*
 * Holds one ClassDescriptor in a DescriptorKind, so a class descriptor can travel wherever a
 * DescriptorKind is expected.
 */
package app.descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kinds.DescriptorKind;

public final class ClassDescriptorHolder extends DescriptorKind {
    public final ClassDescriptor descriptor;

    public ClassDescriptorHolder(ClassDescriptor descriptor) {
        super();
        this.descriptor = descriptor;
    }
}
