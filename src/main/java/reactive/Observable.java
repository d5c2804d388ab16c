/*
 * Bridges RxJava's Observable to this package's Observer interface: each RxJava subscription is
 * wrapped in an Observer that forwards every signal unchanged, and subclasses do their work in
 * subscribeActual(Observer).
 */
package reactive;

import io.reactivex.disposables.Disposables;

/** R8's name for io.reactivex.Observable: hands each real observer on to the copy's subscribeActual(Observer). */
public abstract class Observable extends io.reactivex.Observable<Object> {

    @Override
    protected final void subscribeActual(io.reactivex.Observer<? super Object> observer) {
        subscribeActual(new Observer() {
            @Override
            public void onSubscribe(disposables.Disposable disposable) {
                // Disposables.fromAction turns the package's Disposable into an RxJava one, so
                // disposing downstream calls through to dispose.
                observer.onSubscribe(Disposables.fromAction(disposable::dispose));
            }

            @Override
            public void onNext(Object value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }

    public abstract void subscribeActual(Observer observer);
}
