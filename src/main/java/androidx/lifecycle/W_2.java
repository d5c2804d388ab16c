package androidx.lifecycle;

/**
 * R8's name for lifecycle's merged top-level functions; g is SavedStateHandleSupport's
 * savedStateHandlesVM (Kotlin-internal, so reached from Java), which SwitchingSupplier's kind 3 (the
 * SavedStateHandlesProvider view-model lambda) calls.
 */
public final class W_2 {
    private W_2() {
    }

    public static Object g(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}
