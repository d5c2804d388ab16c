/*
 * Caches the latest value of a thread-safe subject and replays it to each new subscriber before
 * forwarding later values. Subscribers live in a copy-on-write array swapped by compare-and-set.
 * value and version are written under the write lock and read under the read lock, so a new
 * subscriber gets a matching value and version pair. onNext, onComplete and onError increment
 * version, store the item or terminal notification, and push it to each SubjectSubscription
 * through emitValue. Terminal events also swap the array to TERMINATED, so later subscribers
 * receive the stored termination directly.
 */
package reactive.subject;

import io.reactivex.internal.functions.ObjectHelper;

import collections.LinkedArrayQueue;

import disposables.Disposable;

import notifications.ErrorNotification;
import notifications.Notification;
import io.reactivex.internal.util.ExceptionHelper;

import io.reactivex.plugins.RxJavaPlugins;

import reactive.Observable;
import reactive.Observer;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class BehaviorSubject extends Observable implements Observer {

    public static final Object[] EMPTY = new Object[0];
    public static final SubjectSubscription[] EMPTY_SUBSCRIPTIONS = new SubjectSubscription[0];
    /**
     * A separate zero-length instance compared by identity, so an empty subscriber list
     * (EMPTY_SUBSCRIPTIONS) is never mistaken for termination.
     */
    public static final SubjectSubscription[] TERMINATED = new SubjectSubscription[0];
    public final Lock readLock;
    public final Lock writeLock;
    public final AtomicReference subscribers = new AtomicReference(EMPTY_SUBSCRIPTIONS);
    public final AtomicReference value = new AtomicReference();
    /**
     * Counts stored values. A subscriber records it at subscription so that emitValue can drop the
     * one emission carrying the version it already read.
     */
    public long version;
    /**
     * Null while active, then ExceptionHelper.TERMINATED for completion, or the error.
     */
    public final AtomicReference terminal;

    public BehaviorSubject() {
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        this.readLock = lock.readLock();
        this.writeLock = lock.writeLock();
        this.terminal = new AtomicReference();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Once terminated, an upstream subscription is disposed at once, since nothing more would
        // be forwarded.
        if (this.terminal.get() != null) {
            disposable.dispose();
        }
    }

    @Override public final void subscribeActual(Observer observer) {
        SubjectSubscription subj_sub = new SubjectSubscription(observer, this);
        // onSubscribe comes first so the observer can dispose before any value arrives; dispose
        // sets cancelled, which the later steps check.
        observer.onSubscribe(subj_sub);
        while (true) {
            AtomicReference atomicReference = this.subscribers;
            SubjectSubscription[] subscriptionArr = (SubjectSubscription[]) atomicReference.get();
            // After termination the loop exits to the bottom, which delivers the stored completion
            // or error.
            if (subscriptionArr == TERMINATED) {
                break;
            }
            int length = subscriptionArr.length;
            // With two subscribers the new array has three slots and the new one last. The old
            // array is never mutated, so emitters iterating it keep a stable snapshot.
            SubjectSubscription[] arrayAfter = new SubjectSubscription[length + 1];
            System.arraycopy(subscriptionArr, 0, arrayAfter, 0, length);
            arrayAfter[length] = subj_sub;
            // A failed CAS is retried while the array is unchanged; if another thread replaced it,
            // the outer loop rebuilds from the new array.
            do {
                if (atomicReference.compareAndSet(subscriptionArr, arrayAfter)) {
                    // A cancel between onSubscribe and the add may have run removeSubscription
                    // before the add landed, so the subscription is removed again here.
                    if (subj_sub.cancelled) {
                        removeSubscription(subj_sub);
                        return;
                    }
                    if (subj_sub.cancelled) {
                        return;
                    }
                    Object cachedNotification;
                    synchronized (subj_sub) {
                        if (subj_sub.cancelled) {
                            return;
                        }
                        // If an emission reached emitValue first, it has already delivered a newer
                        // value and set initialized, so replaying the cached one here would be
                        // stale.
                        if (subj_sub.initialized) {
                            return;
                        }
                        BehaviorSubject subject = subj_sub.subject;
                        Lock lock = subject.readLock;
                        lock.lock();
                        // Reading version and value under the same read lock pairs them; an onNext
                        // cannot slip between the two reads.
                        subj_sub.index = subject.version;
                        cachedNotification = subject.value.get();
                        lock.unlock();
                        // buffering makes concurrent emitValue calls queue their values while the
                        // cached value is replayed outside the lock.
                        subj_sub.buffering = cachedNotification != null;
                        subj_sub.initialized = true;
                    }
                    // Replay the cached value, then drain whatever was queued meanwhile.
                    if (cachedNotification != null && !subj_sub.test(cachedNotification)) {
                        // Each round takes the queue and clears it under the lock. An empty queue
                        // ends buffering in that same locked block, so no value can be queued
                        // after the last drain and then missed.
                        replay:
                        while (!subj_sub.cancelled) {
                            LinkedArrayQueue queue;
                            synchronized (subj_sub) {
                                queue = subj_sub.queue;
                                if (queue == null) {
                                    subj_sub.buffering = false;
                                    return;
                                }
                                subj_sub.queue = null;
                            }
                            // Each chunk holds four values and links the next chunk in its fifth
                            // slot; a null slot marks the end of the partly filled tail chunk.
                            for (Object[] objArr = (Object[]) queue.head; objArr != null; objArr = (Object[]) objArr[4]) {
                                for (int i = 0; i < 4; i++) {
                                    Object obj = objArr[i];
                                    if (obj == null) {
                                        break;
                                    }
                                    if (subj_sub.test(obj)) {
                                        continue replay;
                                    }
                                }
                            }
                        }
                        return;
                    }
                    return;
                }
            } while (atomicReference.get() == subscriptionArr);
        }
        // Reached only when subscribers is TERMINATED; terminal then holds either
        // ExceptionHelper.TERMINATED or the error.
        Throwable error = (Throwable) this.terminal.get();
        if (error == ExceptionHelper.TERMINATED) {
            observer.onComplete();
        } else {
            observer.onError(error);
        }
    }

    /**
     * Removes by identity from the copy-on-write array. An empty array or an absent subscription
     * returns with no change, and a lost race retries from the fresh array.
     */
    public final void removeSubscription(SubjectSubscription subscription) {
        while (true) {
            AtomicReference atomicReference = this.subscribers;
            SubjectSubscription[] subscriptionArr = (SubjectSubscription[]) atomicReference.get();
            int length = subscriptionArr.length;
            if (length == 0) {
                return;
            }
            int i = 0;
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                } else if (subscriptionArr[i] == subscription) {
                    break;
                } else {
                    i++;
                }
            }
            if (i < 0) {
                return;
            }
            SubjectSubscription[] subscriptionArr2;
            if (length == 1) {
                // The shared empty instance is reused when the last subscriber leaves.
                subscriptionArr2 = EMPTY_SUBSCRIPTIONS;
            } else {
                SubjectSubscription[] arrayAfter = new SubjectSubscription[length - 1];
                System.arraycopy(subscriptionArr, 0, arrayAfter, 0, i);
                // Removing index 1 of four copies slot 0, then slots 2 and 3, into a three-slot
                // array.
                System.arraycopy(subscriptionArr, i + 1, arrayAfter, i, (length - i) - 1);
                subscriptionArr2 = arrayAfter;
            }
            boolean success = false;
            do {
                if (atomicReference.compareAndSet(subscriptionArr, subscriptionArr2)) {
                    success = true;
                    break;
                }
            } while (atomicReference.get() == subscriptionArr);
            if (success) {
                return;
            }
        }
    }

    @Override
    public final void onComplete() {
        AtomicReference atomicReference = this.terminal;
        Object COMPLETE = ExceptionHelper.TERMINATED;
        do {
            // Only the first terminal call wins. A second onComplete, or one after onError, finds
            // terminal non-null, and the loop ends with no effect.
            if (atomicReference.compareAndSet(null, COMPLETE)) {
                Notification completeNotification = Notification.COMPLETE;
                AtomicReference atomicReference2 = this.subscribers;
                // Swapping to TERMINATED first means a concurrent subscribeActual sees termination
                // and takes the terminal path, rather than joining a list that will not be
                // notified again.
                SubjectSubscription[] subscriptionArr = (SubjectSubscription[]) atomicReference2.getAndSet(TERMINATED);
                int i = 0;
                if (subscriptionArr != TERMINATED) {
                    Lock lock = this.writeLock;
                    lock.lock();
                    this.version++;
                    this.value.lazySet(completeNotification);
                    lock.unlock();
                }
                int length = subscriptionArr.length;
                while (i < length) {
                    SubjectSubscription subscription = subscriptionArr[i];
                    // Each subscriber receives the incremented version, so one whose initial read
                    // already took the completion skips it here.
                    subscription.emitValue(this.version, completeNotification);
                    i++;
                }
                return;
            }
        } while (atomicReference.get() == null);
    }

    @Override
    public final void onError(Throwable th) {
        boolean z2;
        ObjectHelper.requireNonNull(th, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        AtomicReference atomicReference = this.terminal;
        do {
            // As in onComplete, only the first terminal event claims terminal.
            if (atomicReference.compareAndSet(null, th)) {
                z2 = true;
                break;
            }
            z2 = false;
        } while (atomicReference.get() == null);
        // An error arriving after termination goes to RxJavaPlugins instead of reaching
        // subscribers.
        if (!z2) {
            RxJavaPlugins.onError(th);
            return;
        }
        ErrorNotification errorNotification = new ErrorNotification(th);
        AtomicReference atomicReference2 = this.subscribers;
        SubjectSubscription[] subscriptionArr = (SubjectSubscription[]) atomicReference2.getAndSet(TERMINATED);
        int i = 0;
        if (subscriptionArr != TERMINATED) {
            Lock lock = this.writeLock;
            lock.lock();
            this.version++;
            this.value.lazySet(errorNotification);
            lock.unlock();
        }
        int length = subscriptionArr.length;
        while (i < length) {
            SubjectSubscription subscription = subscriptionArr[i];
            subscription.emitValue(this.version, errorNotification);
            i++;
        }
    }

    @Override
    public final void onNext(Object obj) {
        // Null items are rejected before any state changes.
        ObjectHelper.requireNonNull(obj, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        AtomicReference atomicReference = this.terminal;
        // Values after termination are dropped without notice.
        if (atomicReference.get() != null) {
            return;
        }
        Lock lock = this.writeLock;
        lock.lock();
        this.version++;
        this.value.lazySet(obj);
        lock.unlock();
        AtomicReference atomicReference2 = this.subscribers;
        // The array is read after the value is stored. A subscriber added in between either reads
        // this value on its initial read or receives it here, and the version check in emitValue
        // keeps it from getting both.
        SubjectSubscription[] subscriptionArr = (SubjectSubscription[]) atomicReference2.get();
        for (SubjectSubscription subscriptionArr2 : subscriptionArr) {
            subscriptionArr2.emitValue(this.version, obj);
        }
    }
}
