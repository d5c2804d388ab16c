package F;

import androidx.camera.core.impl.Observable;

/** R8's name for CameraX's Observable (e = removeObserver). */
public interface S_2 extends Observable<Object> {

    default void e(Observable.Observer<Object> observer) {
        removeObserver(observer);
    }
}
