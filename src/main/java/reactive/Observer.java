package reactive;

import disposables.Disposable;

/**
 * R8's name for io.reactivex.Observer, taking the copies' Disposable (dispose only) in onSubscribe;
 * reactive.Observable hands each call on to the real observer.
 */
public interface Observer {
    void onSubscribe(Disposable disposable);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
