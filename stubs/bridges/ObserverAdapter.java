package bridges;

import io.reactivex.disposables.Disposable;
import reactive.AsyncResult;
import reactive.ResultObserver;

/**
 * Stand-in for an unidentified R8-merged RxJava observer that ChainedObservable's kind 0 subscribes to its
 * source. It holds what it is given; what it does with a signal is not known. Nothing in the app creates it.
 */
public final class ObserverAdapter implements ResultObserver {
    public final int kind;
    public final AsyncResult parent;
    public final ResultObserver downstream;
    public final boolean flag;

    public ObserverAdapter(int kind, AsyncResult parent, ResultObserver downstream, boolean flag) {
        this.kind = kind;
        this.parent = parent;
        this.downstream = downstream;
        this.flag = flag;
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
