package disposables;

import io.reactivex.disposables.Disposable;

/**
 * Stand-in for RxJava's io.reactivex.internal.disposables.EmptyDisposable (R8's name NoOpDisposable), an enum that
 * no class can take the place of; like it, disposing does nothing and it always reports disposed. Nothing in the app
 * creates it.
 */
public enum NoOpDisposable implements Disposable {
    INSTANCE;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
