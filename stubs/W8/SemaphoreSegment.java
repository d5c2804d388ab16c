// Stand-in for kotlinx-coroutines' private SemaphoreSegment (a segment of the semaphore's waiter queue), which no
// public API offers; nothing in the app creates it. It holds the values given.
package W8;

public class SemaphoreSegment {
    public final long id;
    public final SemaphoreSegment prev;
    public final int pointers;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }
}
