package app.rx.sources;

import disposables.NoOpDisposable;

import reactive.AsyncResult;
import reactive.ResultObserver;

/**
 * Emits false synchronously on subscribe. There is nothing to cancel, hence the no-op disposable.
 */
public final class FalseBooleanSource extends AsyncResult {
    @Override
    public final void subscribeActual(ResultObserver observer) {
        NoOpDisposable disposable = NoOpDisposable.INSTANCE;
        observer.onSubscribe(disposable);
        observer.onSuccess(Boolean.FALSE);
    }
}
