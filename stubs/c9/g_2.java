// Stand-in for kotlinx.serialization's internal EnumSerializer (R8's name c9.g_2), whose values
// array is private; nothing in the app creates it. a holds the enum's values.
package c9;

public final class g_2 {
    public final Enum<?>[] a;

    public g_2(Enum<?>[] a) {
        this.a = a;
    }
}
