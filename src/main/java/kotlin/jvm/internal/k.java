// R8's name for kotlin.jvm.internal.Lambda, the base of compiled lambdas (arity given to the constructor).
package kotlin.jvm.internal;

public abstract class k<R> extends Lambda<R> {
    public k(int arity) {
        super(arity);
    }
}
