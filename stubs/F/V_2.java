// Stand-in for CameraX's LiveDataObservable.LiveDataObserverAdapter (R8's name F.V_2), which is
// package-private: while active (a) it hands each result's value to its observer (b). Nothing in
// the app creates it.
package F;

import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import D.H_2;

public class V_2 implements Observer<Object> {
    public final AtomicBoolean a = new AtomicBoolean(true);
    public final H_2 b;

    public V_2(H_2 b) {
        this.b = b;
    }

    @Override
    public void onChanged(Object result) {
        if (a.get()) {
            b.j(((W_2) result).a);
        }
    }
}
