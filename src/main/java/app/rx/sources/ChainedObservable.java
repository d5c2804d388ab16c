/*
 * Observable that subscribes to an upstream source through a wrapper around the downstream
 * observer. kind chooses the wrapper, and argument is used only by the default case.
 */
package app.rx.sources;

import bridges.ObserverAdapter;
import bridges.ObserverBridge;

import operators.Operator;

import reactive.AsyncResult;
import reactive.ResultObserver;

import wrappers.ObserverWrapper;

public final class ChainedObservable extends AsyncResult {
    public final int kind;
    public final AsyncResult source;
    public final Object argument;

    public ChainedObservable(AsyncResult source, Object argument, int i) {
        this.kind = i;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final void subscribeActual(ResultObserver observer) {
        // Kinds 0 and 1 pass this instance to their wrapper. Any other kind casts argument to
        // Operator, so a different argument type throws ClassCastException at subscription.
        switch (kind) {
            case 0:
                ObserverAdapter adapter = new ObserverAdapter(20, this, observer, false);
                source.subscribe(adapter);
                break;
            case 1:
                ObserverBridge scheduler = new ObserverBridge(20, this, observer, false);
                source.subscribe(scheduler);
                break;
            default:
                ObserverWrapper wrapper = new ObserverWrapper(3, observer, (Operator) argument);
                source.subscribe(wrapper);
        }
    }
}
