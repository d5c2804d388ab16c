package bridges;

import io.reactivex.disposables.Disposable;
import reactive.ResultObserver;

/**
 * The signal methods of the unidentified R8-merged RxJava observers that ChainedObservable subscribes
 * (ObserverAdapter, ObserverBridge, wrappers.ObserverWrapper): what they do with a signal is not known.
 */
public abstract class UnidentifiedObserver implements ResultObserver {
    @Override
    public void onSubscribe(Disposable disposable) {
        throw new UnsupportedOperationException("not part of this app");
    }

    @Override
    public void onSuccess(Object value) {
        throw new UnsupportedOperationException("not part of this app");
    }

    @Override
    public void onError(Throwable error) {
        throw new UnsupportedOperationException("not part of this app");
    }
}
