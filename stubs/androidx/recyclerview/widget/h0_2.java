// Stand-in for an unidentified recyclerview class (R8's name h0_2) that app.ui.base.RecyclerViewBase extends with no
// members of its own; nothing in the app creates it.
package androidx.recyclerview.widget;

public abstract class h0_2 {
}
