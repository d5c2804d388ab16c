package reactive;

import io.reactivex.SingleObserver;

/** R8's name for io.reactivex.SingleObserver. */
public interface ResultObserver extends SingleObserver<Object> {
}
