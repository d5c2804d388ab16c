package bridges;

import reactive.AsyncResult;
import reactive.ResultObserver;

/**
 * Stand-in for an unidentified R8-merged RxJava observer that ChainedObservable's kind 0 subscribes to its
 * source. It holds what it is given; what it does with a signal is not known. Nothing in the app creates it.
 */
public final class ObserverAdapter extends UnidentifiedObserver {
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
}
