package R8;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The decompiled Java's name for kotlinx's MutableStateFlow: h = value, g = compareAndSet,
 * j = set the value (the expected value is not checked when null).
 */
public final class Z_2 {
    private final MutableStateFlow<Object> flow;

    @SuppressWarnings("unchecked")
    public Z_2(MutableStateFlow<?> flow) {
        this.flow = (MutableStateFlow<Object>) flow;
    }

    public Object h() {
        return flow.getValue();
    }

    public boolean g(Object expect, Object update) {
        return flow.compareAndSet(expect, update);
    }

    public void j(Object expect, Object update) {
        if (expect == null) {
            flow.setValue(update);
        } else {
            flow.compareAndSet(expect, update);
        }
    }
}
