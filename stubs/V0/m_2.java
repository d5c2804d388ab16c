// Stand-in for an unidentified media3 value source (R8's name V0.m_2; d gives its value) that
// SwitchRunnable's branch 20 reads; nothing in the app creates one.
package V0;

public interface m_2 {
    Object d();
}
