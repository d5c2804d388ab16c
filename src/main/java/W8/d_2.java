// R8's name for kotlinx-coroutines' MutexImpl (Kotlin-internal, public in bytecode): f = unlock, g = the updater of its
// owner field, which only MutexImpl's synthetic accessor hands out (javac does not call synthetic members).
package W8;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.sync.MutexImpl;

public class d_2 extends MutexImpl {
    public static final AtomicReferenceFieldUpdater<d_2, Object> g = ownerUpdater();

    public d_2(boolean locked) {
        super(locked);
    }

    public void f(Object owner) {
        unlock(owner);
    }

    @SuppressWarnings("unchecked")
    private static AtomicReferenceFieldUpdater<d_2, Object> ownerUpdater() {
        try {
            return (AtomicReferenceFieldUpdater<d_2, Object>)
                    MutexImpl.class.getMethod("access$getOwner$volatile$FU").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
