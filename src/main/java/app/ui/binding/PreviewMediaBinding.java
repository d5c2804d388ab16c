/*
 * Inflates or binds the preview_media layout. Its ConstraintLayout root contains a card wrapper, a
 * thumbnail, an image view, two Lottie views, a media3 PlayerView, a CameraX PreviewView and four
 * text views. inflate builds the tree without attaching it, optionally adds it to parent, and
 * passes it to bind. bind resolves the eleven children in the order of the constructor's
 * parameters and aborts on the first absent one with a NullPointerException naming its resource.
 * When all are found, it casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import app.R;
import util.ViewFinder;

public final class PreviewMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView view;

  @NonNull
  public final LottieAnimationView view2;

  @NonNull
  public final LottieAnimationView view3;

  @NonNull
  public final CardView wrapper;

  /**
   * The parameters follow bind's lookup order, not the field declaration order. view2 and view3
   * share a type, as do the four TextView parameters, so swapped arguments compile without error.
   */
  public PreviewMediaBinding(@NonNull ConstraintLayout rootView, @NonNull CardView wrapper,
      @NonNull ShapeableImageView thumbnail, @NonNull ImageView view,
      @NonNull LottieAnimationView view2, @NonNull LottieAnimationView view3,
      @NonNull PlayerView player, @NonNull PreviewView preview, @NonNull TextView subtitle,
      @NonNull TextView subtitle2, @NonNull TextView textView2, @NonNull TextView title) {
    this.rootView = rootView;
    this.player = player;
    this.preview = preview;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.textView2 = textView2;
    this.thumbnail = thumbnail;
    this.title = title;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewMediaBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent. The
    // root is added below only when requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.preview_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewMediaBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. For example, if wrapper through player resolve but
    // preview does not, id is R.id.preview when the labeled block is left, and that name goes into
    // the message.
    int id;
    missingId: {
      id = R.id.wrapper;
      CardView wrapper = ViewFinder.findChildViewById(R.id.wrapper, rootView);
      if (wrapper == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewFinder.findChildViewById(R.id.thumbnail, rootView);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewFinder.findChildViewById(R.id.view, rootView);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      LottieAnimationView view2 = ViewFinder.findChildViewById(R.id.view2, rootView);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      LottieAnimationView view3 = ViewFinder.findChildViewById(R.id.view3, rootView);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = ViewFinder.findChildViewById(R.id.player, rootView);
      if (player == null) {
        break missingId;
      }

      id = R.id.preview;
      PreviewView preview = ViewFinder.findChildViewById(R.id.preview, rootView);
      if (preview == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewFinder.findChildViewById(R.id.subtitle, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewFinder.findChildViewById(R.id.subtitle2, rootView);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewFinder.findChildViewById(R.id.textView2, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      return new PreviewMediaBinding((ConstraintLayout) rootView, wrapper, thumbnail, view, view2,
          view3, player, preview, subtitle, subtitle2, textView2, title);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the message; an ID
    // with no resource makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
