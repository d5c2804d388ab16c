/*
 * Single shared DescriptorKind marker, separate from the default one, reached through its one
 * instance.
 */
package app.descriptors;

import kinds.DescriptorKind;

public final class NullDescriptorObject extends DescriptorKind {
    public static final NullDescriptorObject instance = new NullDescriptorObject();
}
