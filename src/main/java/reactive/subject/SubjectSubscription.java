/*
 * Holds the per-observer state for BehaviorSubject: the version seen at subscription, a buffering
 * flag and chunked queue used while the cached value is replayed, and a fast-path flag once no
 * more coordination is needed. emitValue delivers through test, and test dispatches to onNext,
 * onComplete or onError. dispose marks the subscription cancelled and leaves the subject's list.
 */
package reactive.subject;

import collections.LinkedArrayQueue;

import disposables.Disposable;

import notifications.ErrorNotification;
import notifications.Notification;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;

import reactive.Observer;

/**
 * One observer's link to a BehaviorSubject. As a predicate, it delivers a value and reports whether
 * delivery should stop.
 */
public final class SubjectSubscription implements Disposable, AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {
    public boolean buffering;
    /**
     * volatile so a dispose on one thread stops emissions and replay running on others.
     */
    public volatile boolean cancelled;
    public boolean fastPath;
    public boolean initialized;
    public LinkedArrayQueue queue;
    public long index;
    public final Observer observer;
    public final BehaviorSubject subject;

    public SubjectSubscription(Observer observer, BehaviorSubject subject) {
        this.observer = observer;
        this.subject = subject;
    }

    @Override
    public final boolean test(Object value) {
        // A cancelled subscription reports done, which ends replay loops.
        if (cancelled) {
            return true;
        }
        Observer observer = this.observer;
        if (value == Notification.COMPLETE) {
            observer.onComplete();
            return true;
        }
        if (value instanceof ErrorNotification) {
            observer.onError(((ErrorNotification) value).error);
            return true;
        }
        observer.onNext(value);
        return false;
    }

    // While the first value is still being replayed, later values are queued in chunks of four.
    public final void emitValue(long i, Object value) {
        if (cancelled) {
            return;
        }
        // Until fastPath is set, each emission takes the monitor to coordinate with the initial
        // replay in subscribeActual.
        if (!fastPath) {
            synchronized (this) {
                if (cancelled) {
                    return;
                }
                // Skips the value already delivered by the initial read; with index 3, an emission
                // of version 3 is dropped.
                if (index == i) {
                    return;
                }
                if (buffering) {
                    LinkedArrayQueue queue = this.queue;
                    if (queue == null) {
                        // Chunks have five slots: four for values and slot 4 for the link to the
                        // next chunk.
                        queue = new LinkedArrayQueue(5, (byte) 0);
                        this.queue = queue;
                    }
                    int i2 = queue.offset;
                    // When the tail chunk holds four values, a new chunk is linked from slot 4 and
                    // filling restarts at slot 0.
                    if (i2 == 4) {
                        Object[] objArr = new Object[5];
                        ((Object[]) queue.tail)[4] = objArr;
                        queue.tail = objArr;
                        i2 = 0;
                    }
                    ((Object[]) queue.tail)[i2] = value;
                    queue.offset = i2 + 1;
                    return;
                }
                // Not buffering means no replay is in progress, so this and later values can go
                // straight to the observer.
                initialized = true;
            }
            // From here on emissions call test directly, without locking or the version check.
            fastPath = true;
        }
        test(value);
    }

    @Override public final void dispose() {
        if (!cancelled) {
            cancelled = true;
            // cancelled is set before removal, so an emission already iterating the old array is
            // dropped by the check at the top of emitValue.
            subject.removeSubscription(this);
        }
    }
}
