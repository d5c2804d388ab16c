package wrappers;

import bridges.UnidentifiedObserver;
import operators.Operator;
import reactive.ResultObserver;

/**
 * Stand-in for an unidentified R8-merged RxJava observer that ChainedObservable's default kind subscribes to its
 * source with the Operator argument. It holds what it is given; what it does with a signal is not known. Nothing in
 * the app creates it.
 */
public final class ObserverWrapper extends UnidentifiedObserver {
    public final int kind;
    public final ResultObserver downstream;
    public final Operator operator;

    public ObserverWrapper(int kind, ResultObserver downstream, Operator operator) {
        this.kind = kind;
        this.downstream = downstream;
        this.operator = operator;
    }
}
