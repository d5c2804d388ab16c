// Stand-in for an unidentified CameraX observer class (R8's name U3.o_2) that SwitchRunnable's
// branch 2 removes from an Observable; nothing in the app creates it.
package U3;

import androidx.camera.core.impl.Observable;

public interface o_2 extends Observable.Observer<Object> {
}
