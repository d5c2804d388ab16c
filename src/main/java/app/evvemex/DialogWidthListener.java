/*
 * Sizes an AlertDialog when it appears, setting its window to a fraction of the fragment's screen
 * width.
 */
package app.evvemex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Window;


import com.norletor.dogtranslatorviews.presentation.screens.translatepettohuman.TranslateEvveMexFragment;

public final class DialogWidthListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final TranslateEvveMexFragment fragment;

    public DialogWidthListener(AlertDialog dialog,
                               TranslateEvveMexFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Example: on a 1080 px wide display, 1080 * 0.8 = 864.0, so the cast gives 864 px.
        Window window = this.dialog.getWindow();
        // 80% of the screen width, wrap-content height
        int width = (int)((double)this.fragment.getResources().getDisplayMetrics().widthPixels * 0.8);
        // getWindow may return null, and then the dialog keeps its default layout.
        if (window != null) {
            window.setLayout(width, -2);
        }

    }
}
