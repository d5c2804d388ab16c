package intlists;

import java.util.AbstractList;

/**
 * Stand-in for Guava's private Ints.IntArrayAsList (R8's name IntArrayListView), which no public
 * API offers; nothing in the app creates it. A read-only list view of array[start, end).
 */
public final class IntArrayListView extends AbstractList<Integer> {
    private final int[] array;
    private final int start;
    private final int end;

    public IntArrayListView(int[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public Integer get(int index) {
        if (index < 0 || index >= size()) throw new IndexOutOfBoundsException("index " + index);
        return array[start + index];
    }

    @Override
    public int size() {
        return end - start;
    }
}
