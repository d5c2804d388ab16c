// Stand-in for an R8-merged CameraX lambda (R8's name J.d_2) that a surface processor (kind 1:
// DefaultSurfaceProcessor, 2: DualSurfaceProcessor) gives an output as its event listener; it holds
// the values given, and what it does with an event is not known. Nothing in the app creates it.
package J;

import androidx.core.util.Consumer;

import N.l;

public class d_2 implements Consumer<Object> {
    public final int kind;
    public final Object processor;
    public final l output;

    public d_2(int kind, Object processor, l output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void accept(Object event) {
        throw new UnsupportedOperationException("not part of this app");
    }
}
