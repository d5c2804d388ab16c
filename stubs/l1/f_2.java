// Stand-in for an unidentified media3 value listener (R8's name l1.f_2; a takes a value) that
// SwitchRunnable's branch 20 feeds; nothing in the app creates one.
package l1;

public interface f_2 {
    void a(Object value);
}
