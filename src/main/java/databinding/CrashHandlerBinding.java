/*
 * Binds the crash screen's form. bind looks up the message input, submit button and link text
 * through ViewFinder.findView in that order, and the first null result ends in a
 * NullPointerException that names the missing id; the root must be a LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norletor.dogtranslatorviews.R;

import util.ViewFinder;

/**
 * Binding of the crash screen layout crash_handler.
 */
public final class CrashHandlerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView linkText;

  public CrashHandlerBinding(@NonNull LinearLayout rootView, @NonNull EditText messageInput,
      @NonNull Button submitButton, @NonNull TextView linkText) {
    this.rootView = rootView;
    this.messageInput = messageInput;
    this.submitButton = submitButton;
    this.linkText = linkText;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrashHandlerBinding bind(@NonNull View rootView) {
    int id;
    // The label gives all three lookups one exit, and id keeps the last id tried, so the error
    // names exactly the view that was not found.
    missingId: {
      id = R.id.messageInput;
      EditText messageInput = ViewFinder.findView(id, rootView);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewFinder.findView(id, rootView);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = ViewFinder.findView(id, rootView);
      if (linkText == null) {
        break missingId;
      }

      return new CrashHandlerBinding((LinearLayout) rootView, messageInput, submitButton, linkText);
    }
    // Example: if submitButton is missing, getResourceName turns R.id.submitButton into its
    // package:id/submitButton name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
