package androidx.lifecycle;

/** R8's name for lifecycle's LiveData (h = removeObserver). */
public abstract class E_2 extends LiveData<Object> {

    public void h(Observer<Object> observer) {
        removeObserver(observer);
    }
}
