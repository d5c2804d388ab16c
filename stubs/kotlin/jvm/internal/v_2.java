// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (R8's name v_2, its field element renamed a); the real class is
// final, so it cannot carry that name. Nothing in the app creates it.
package kotlin.jvm.internal;

public final class v_2 implements java.io.Serializable {
    public Object a;
}
