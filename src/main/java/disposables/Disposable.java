package disposables;

/** R8's name for io.reactivex.disposables.Disposable, with the one member the copies keep; reactive.Observable hands it on as a real one. */
public interface Disposable {
    void dispose();
}
