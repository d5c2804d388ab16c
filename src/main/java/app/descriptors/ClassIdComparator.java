/*
 * Orders class descriptors by the relative name of each one's class id, so sorting a collection of
 * descriptors sorts them by class name.
 */
package app.descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import resolve.DescriptorLookup;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ClassIdComparator implements Comparator {
    @Override
    public final int compare(Object d1, Object d2) {
        // Both arguments are cast to ClassDescriptor, so passing any other type throws
        // ClassCastException.
        return ComparisonsKt.compareValues(DescriptorLookup.classIdOf((ClassDescriptor) d1).getRelativeName(),
                DescriptorLookup.classIdOf((ClassDescriptor) d2).getRelativeName());
    }
}
