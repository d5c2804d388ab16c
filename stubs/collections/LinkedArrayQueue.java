package collections;

/**
 * Stand-in for RxJava's io.reactivex.internal.util.AppendOnlyLinkedArrayList (R8's name LinkedArrayQueue), whose
 * fields no public API offers: a chain of arrays whose last slot links to the next one, filled by its callers. Nothing
 * in the app creates it.
 */
public final class LinkedArrayQueue {
    public final Object head;
    public Object tail;
    public int offset;

    public LinkedArrayQueue(int size, byte unused) {
        head = new Object[size];
        tail = head;
    }
}
