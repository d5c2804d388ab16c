// Stand-in for kotlinx-coroutines' private MutexImpl.CancellableContinuationWithOwner (R8's name c_2), which no
// public API offers; nothing in the app creates it.
package W8;

public class c_2 {
}
