package ui.adapters;

import android.view.View;

import java.util.WeakHashMap;

import view.groups.ViewCompatState;
import view.groups.ViewInsets;

/**
 * Removes itself on the first attach, so insets are requested once per registration.
 */
public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap weakHashMap = ViewCompatState.viewMap;
        ViewInsets.requestApplyInsets(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
