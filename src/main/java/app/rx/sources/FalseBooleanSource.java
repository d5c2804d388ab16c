/*
 * Source that, for each subscriber, hands over an empty disposable and then succeeds with false.
 */
package app.rx.sources;

import io.reactivex.internal.disposables.EmptyDisposable;

import reactive.AsyncResult;
import reactive.ResultObserver;

public final class FalseBooleanSource extends AsyncResult {
    @Override
    public final void subscribeActual(ResultObserver observer) {
        EmptyDisposable disposable = EmptyDisposable.INSTANCE;
        // onSubscribe is called before onSuccess, so the observer has its disposable before the
        // value arrives.
        observer.onSubscribe(disposable);
        observer.onSuccess(Boolean.FALSE);
    }
}
