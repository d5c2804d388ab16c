/*
 * Connects RxJava's Single subscription to a subclass hook that takes a ResultObserver. Each
 * subscription wraps the incoming SingleObserver in a ResultObserver that forwards onSubscribe,
 * onSuccess and onError unchanged, then hands it to the abstract overload.
 */
package reactive;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/** R8's name for io.reactivex.Single: hands each real observer on to the copy's subscribeActual(ResultObserver). */
public abstract class AsyncResult extends Single<Object> {

    /**
     * Declared final, so subclasses implement only the ResultObserver overload and every
     * subscription passes through this adapter.
     */
    @Override
    protected final void subscribeActual(SingleObserver<? super Object> observer) {
        subscribeActual(new ResultObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                observer.onSuccess(value);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }

    public abstract void subscribeActual(ResultObserver observer);
}
