package wrappers;

import io.reactivex.disposables.Disposable;
import operators.Operator;
import reactive.ResultObserver;

/**
 * Stand-in for an unidentified R8-merged RxJava observer that ChainedObservable's default kind subscribes to its
 * source with the Operator argument. It holds what it is given; what it does with a signal is not known. Nothing in
 * the app creates it.
 */
public final class ObserverWrapper implements ResultObserver {
    public final int kind;
    public final ResultObserver downstream;
    public final Operator operator;

    public ObserverWrapper(int kind, ResultObserver downstream, Operator operator) {
        this.kind = kind;
        this.downstream = downstream;
        this.operator = operator;
    }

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
