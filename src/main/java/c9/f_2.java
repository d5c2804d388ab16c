/*
 * Builds a serialization enum descriptor: the constructor sizes it for elementsCount entries and
 * each g call adds the next named element.
 */
package c9;

import kotlinx.serialization.internal.EnumDescriptor;

/** R8's name for kotlinx.serialization's internal EnumDescriptor (g = addElement). */
public final class f_2 {
    public final EnumDescriptor descriptor;

    public f_2(String serialName, int elementsCount) {
        descriptor = new EnumDescriptor(serialName, elementsCount);
    }

    public void g(String name, boolean isOptional) {
        descriptor.addElement(name, isOptional);
    }
}
