// R8's name for kotlin.comparisons.ComparisonsKt (compare is compareValues).
package views;

import kotlin.comparisons.ComparisonsKt;

public final class ViewFinder {
    public static <T extends Comparable<?>> int compare(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
