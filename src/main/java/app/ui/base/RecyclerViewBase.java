/*
 * Abstract subclass that adds no members to h0_2.
 */
package app.ui.base;

import androidx.recyclerview.widget.h0_2;

public abstract class RecyclerViewBase extends h0_2 {
}
