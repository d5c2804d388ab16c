/*
 * Binds the update dialog's layout. bind finds the close and update buttons through
 * ViewFinder.findView, close first, and a missing one raises a NullPointerException with its
 * resource name; the root must be a LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norletor.dogtranslatorviews.R;

import util.ViewFinder;

/**
 * Binding of the layout dialog_app_update.
 */
public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button updateButton;

  public DialogAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewFinder.findView(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = ViewFinder.findView(id, rootView);
      if (updateButton == null) {
        break missingId;
      }

      // The cast runs only after both buttons were found, so a missing button is reported before a
      // root of the wrong type.
      return new DialogAppUpdateBinding((LinearLayout) rootView, closeButton, updateButton);
    }
    // Example: with updateButton missing, id still holds R.id.updateButton here and the message
    // ends with its package:id/updateButton name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
