/*
 * Exposes views of the gallery_item layout as final fields once bind has confirmed that every id
 * it checks resolves under the root. inflate builds the layout and passes it to bind. bind walks a
 * fixed sequence of ids, stops at the first that cannot be found and throws with its resource
 * name; otherwise it builds the binding around the root cast to ConstraintLayout. Several fields
 * come from ids whose names differ from the field names, as noted on those fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import util.ViewFinder;

public final class GalleryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from R.id.ad_view, which this class looks up as a FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Resolved from card_primary.
   */
  @NonNull
  public final MaterialCardView firstCard;

  /**
   * Resolved from card_secondary.
   */
  @NonNull
  public final MaterialCardView secondCard;

  /**
   * Resolved from R.id.icon.
   */
  @NonNull
  public final AppCompatImageView image;

  /**
   * Resolved from image_avatar.
   */
  @NonNull
  public final ShapeableImageView avatar;

  /**
   * Resolved from image_banner.
   */
  @NonNull
  public final ShapeableImageView banner;

  /**
   * Resolved from text_caption.
   */
  @NonNull
  public final TextView caption;

  @NonNull
  public final MaterialCardView tile1;

  @NonNull
  public final MaterialCardView tile2;

  @NonNull
  public final MaterialCardView tile3;

  @NonNull
  public final MaterialCardView tile4;

  @NonNull
  public final MaterialCardView tile5;

  /**
   * Resolved from R.id.title.
   */
  @NonNull
  public final TextView title;

  /**
   * Assigns each argument to the same-named field with no checks. The order of these parameters
   * must match the argument order in bind, since many of them share the type MaterialCardView and
   * a swap would still compile.
   */
  public GalleryItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull AppCompatImageView image, @NonNull ShapeableImageView avatar,
      @NonNull ShapeableImageView banner, @NonNull TextView caption,
      @NonNull MaterialCardView tile1, @NonNull MaterialCardView tile2,
      @NonNull MaterialCardView tile3, @NonNull MaterialCardView tile4,
      @NonNull MaterialCardView tile5, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.image = image;
    this.avatar = avatar;
    this.banner = banner;
    this.caption = caption;
    this.tile1 = tile1;
    this.tile2 = tile2;
    this.tile3 = tile3;
    this.tile4 = tile4;
    this.tile5 = tile5;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added below only when attachToParent is true; parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the failure path after this block can name the view
    // that broke out.
    missingId: {
      id = R.id.ad_view;
      // find is used with many result types and no cast, so the declared type here, FrameLayout,
      // sets the expected class; a view of another class under this id would fail at this
      // assignment rather than come back as null.
      FrameLayout container = ViewFinder.find(R.id.ad_view, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.card_primary;
      MaterialCardView firstCard = ViewFinder.find(R.id.card_primary, rootView);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.first_card_content;
      MaterialCardView firstCardContent = ViewFinder.find(R.id.first_card_content, rootView);
      if (firstCardContent == null) {
        break missingId;
      }

      id = R.id.card_secondary;
      MaterialCardView secondCard = ViewFinder.find(R.id.card_secondary, rootView);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView image = ViewFinder.find(R.id.icon, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ShapeableImageView imageAvatar = ViewFinder.find(R.id.image_avatar, rootView);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_banner;
      ShapeableImageView imageBanner = ViewFinder.find(R.id.image_banner, rootView);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewFinder.find(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.text_caption;
      TextView textCaption = ViewFinder.find(R.id.text_caption, rootView);
      if (textCaption == null) {
        break missingId;
      }

      id = R.id.tile_1;
      MaterialCardView tile1 = ViewFinder.find(R.id.tile_1, rootView);
      if (tile1 == null) {
        break missingId;
      }

      id = R.id.tile_2;
      MaterialCardView tile2 = ViewFinder.find(R.id.tile_2, rootView);
      if (tile2 == null) {
        break missingId;
      }

      id = R.id.tile_3;
      MaterialCardView tile3 = ViewFinder.find(R.id.tile_3, rootView);
      if (tile3 == null) {
        break missingId;
      }

      id = R.id.tile_4;
      MaterialCardView tile4 = ViewFinder.find(R.id.tile_4, rootView);
      if (tile4 == null) {
        break missingId;
      }

      id = R.id.tile_5;
      MaterialCardView tile5 = ViewFinder.find(R.id.tile_5, rootView);
      if (tile5 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.find(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // Arguments are assigned by position: imageAvatar goes to avatar, imageBanner to banner and
      // textCaption to caption.
      return new GalleryItemBinding((ConstraintLayout) rootView, container, firstCard,
          secondCard, image, imageAvatar, imageBanner, textCaption, tile1, tile2, tile3, tile4,
          tile5, title);
    }
    // For example, if tile_3 is the first absent view, id is R.id.tile_3 here and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
