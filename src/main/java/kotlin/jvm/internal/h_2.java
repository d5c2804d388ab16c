// R8's name for kotlin.jvm.internal.FunctionReferenceImpl, the base of compiled function references.
package kotlin.jvm.internal;

public class h_2 extends FunctionReferenceImpl {
    public h_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
