package lookup;

import kotlin.comparisons.ComparisonsKt;

/** R8's name for kotlin.comparisons.compareValues. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
