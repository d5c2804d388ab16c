/*
 * Picks one of several orderings by the kind fixed at construction and applies it in compare. Each
 * kind casts both arguments to one fixed type, so mixing types throws ClassCastException. Kinds 0
 * to 2 and the default order an int ascending by subtraction. Kind 3 ranks B_2 entries on several
 * keys, kind 4 hands the keys to compareValues, and kind 5 sorts views by z, highest first.
 */
package ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.B_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q_2;

import java.util.Comparator;
import java.util.WeakHashMap;

import comparisons.SortEntry;
import kotlin.comparisons.ComparisonsKt;
import ranking.RankedItem;
import view.groups.ViewCompatState;
import view.groups.ViewDepth;

public final class ViewOrderComparator implements Comparator {
    /**
     * Values 0 to 5 select a case in compare; any other value uses the int-array ordering.
     */
    public final int kind;

    public ViewOrderComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int leftValue;
        int rightValue;
        int cDifference;
        int compare;
        switch (this.kind) {
            case 0:
                // A smaller top sorts first: tops 10 and 40 give -30, so the first view comes
                // earlier.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            case 1:
                leftValue = ((RankedItem) obj).rank;
                rightValue = ((RankedItem) obj2).rank;
                return leftValue - rightValue;
            case 2:
                leftValue = ((q_2) obj).a;
                rightValue = ((q_2) obj2).a;
                return leftValue - rightValue;
            case 3:
                // Entries with a view first, then flagged ones, then by b descending and c ascending.
                B_2 left = (B_2) obj;
                B_2 right = (B_2) obj2;
                RecyclerView recyclerView = left.d;
                // This test decides only when exactly one side has a RecyclerView; the side that
                // has it sorts earlier.
                if ((recyclerView == null) != (right.d == null)) {
                    return recyclerView == null ? 1 : -1;
                }
                boolean flag = left.a;
                if (flag != right.a) {
                    return flag ? -1 : 1;
                }
                // The subtraction is reversed, so b values 5 (left) and 2 (right) give -3 and the
                // larger b sorts first.
                int bDifference = right.b - left.b;
                if (bDifference != 0) {
                    return bDifference;
                }
                cDifference = left.c - right.c;
                if (cDifference == 0) {
                    return 0;
                }
                return cDifference;
            case 4:
                // Kind 4 leaves the ordering of keys entirely to compareValues.
                compare = ComparisonsKt.compareValues(((SortEntry) obj).key, ((SortEntry) obj2).key);
                return compare;
            case 5:
                // Views with the higher z come first.
                WeakHashMap weakHashMap = ViewCompatState.viewMap;
                final float h = ViewDepth.getZ((View) obj);
                final float h2 = ViewDepth.getZ((View) obj2);
                if (h > h2) {
                    return -1;
                }
                // Equal z gives 0, and so does a NaN z, because both comparisons are then false.
                return h < h2 ? 1 : 0;
            default:
                // Compares the first elements of two int arrays ascending; an empty array throws
                // ArrayIndexOutOfBoundsException.
                return ((int[]) obj)[0] - ((int[]) obj2)[0];
        }
    }
}
