package D;

import androidx.camera.core.impl.Observable;

/** R8's name for CameraX's Observable.Observer (j = onNewData). */
public interface H_2 extends Observable.Observer<Object> {

    default void j(Object value) {
        onNewData(value);
    }
}
