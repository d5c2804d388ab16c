// R8's name for kotlin-reflect's DescriptorUtilsKt: classIdOf is getFqNameSafe, and getRelativeName is FqName.asString.
package resolve;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

public final class DescriptorLookup {
    /**
     * Looks up the descriptor's fully qualified name with getFqNameSafe and wraps it; the lookup
     * happens once, here, not on each getRelativeName call.
     */
    public static Result classIdOf(DeclarationDescriptor descriptor) {
        return new Result(DescriptorUtilsKt.getFqNameSafe(descriptor));
    }

    public static final class Result {
        private final FqName fqName;

        Result(FqName fqName) {
            this.fqName = fqName;
        }

        public String getRelativeName() {
            // Gives the full dotted name held in fqName, such as a.b.C for class C in package a.b.
            return fqName.asString();
        }
    }
}
