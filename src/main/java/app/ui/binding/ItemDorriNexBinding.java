/*
 * Binds a ConstraintLayout row holding a thumbnail, a title and a lock image. bind finds the three
 * children in that order and fails on the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import util.ViewFinder;

/**
 * Binding of the training video row layout item_training_video.
 */
public final class ItemDorriNexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView imageLock;

  public ItemDorriNexBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imageThumbnail, @NonNull TextView textTitle,
      @NonNull ImageView imageLock) {
    this.rootLayout = rootLayout;
    this.imageThumbnail = imageThumbnail;
    this.textTitle = textTitle;
    this.imageLock = imageLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDorriNexBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id naming that view. For example, a row lacking image_lock
    // passes the first two checks and fails on the third.
    missingId: {
      id = R.id.image_thumbnail;
      ImageView imageThumbnail = ViewFinder.findChildViewById(id, rootView);
      if (imageThumbnail == null) {
        break missingId;
      }
      id = R.id.text_title;
      TextView textTitle = ViewFinder.findChildViewById(id, rootView);
      if (textTitle == null) {
        break missingId;
      }
      id = R.id.image_lock;
      ImageView imageLock = ViewFinder.findChildViewById(id, rootView);
      if (imageLock == null) {
        break missingId;
      }
      // The root, kept as rootLayout and returned by getRoot, is cast here, so a root of another
      // type throws ClassCastException instead.
      return new ItemDorriNexBinding((ConstraintLayout) rootView, imageThumbnail, textTitle,
          imageLock);
    }
    // getResourceName turns the numeric id into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
