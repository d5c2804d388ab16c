// Stand-in for kotlinx-coroutines' file class kotlinx.coroutines.sync.SemaphoreKt (R8's name i_2), the owner that
// the createSegment references name; the real class is final. Nothing in the app creates it.
package W8;

public final class i_2 {
    private i_2() {
    }
}
