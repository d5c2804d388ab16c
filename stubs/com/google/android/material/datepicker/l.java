package com.google.android.material.datepicker;

/**
 * Stand-in for an unidentified Material date-picker class (R8's name datepicker.l) whose d() ActionClickListener's
 * kind 22 calls and that never returns there. Nothing in the app creates it.
 */
public class l {
    public void d() {
        throw new UnsupportedOperationException("not part of this app");
    }
}
