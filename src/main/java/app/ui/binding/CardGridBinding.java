/*
 * Wraps an already inflated card grid root and exposes two cards, four images, a Lottie animation
 * and two text views. There is only bind here and no inflate, so callers must supply a root built
 * elsewhere. bind checks ids in a fixed order and throws naming the first absent one. The fields
 * are filled from those lookups by position, and the field names differ from the ids.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import util.ViewFinder;

public final class CardGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the view with id card_1.
   */
  @NonNull
  public final MaterialCardView primaryCard;

  /**
   * Set from the view with id card_2.
   */
  @NonNull
  public final MaterialCardView secondaryCard;

  /**
   * Set from image_left_top.
   */
  @NonNull
  public final ImageView image1;

  /**
   * Set from image_right_bottom, not from the top-right image.
   */
  @NonNull
  public final ImageView image2;

  /**
   * Set from image_right_top.
   */
  @NonNull
  public final ImageView image3;

  /**
   * Set from image_subject.
   */
  @NonNull
  public final ImageView image4;

  /**
   * Set from main_lottie.
   */
  @NonNull
  public final LottieAnimationView animation;

  /**
   * Set from text_title.
   */
  @NonNull
  public final TextView title;

  /**
   * Set from text_txt2.
   */
  @NonNull
  public final TextView subtitle;

  public CardGridBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView primaryCard,
      @NonNull MaterialCardView secondaryCard, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull LottieAnimationView animation, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.primaryCard = primaryCard;
    this.secondaryCard = secondaryCard;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.animation = animation;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_1;
      MaterialCardView card1 = ViewFinder.find(R.id.card_1, rootView);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card_2;
      MaterialCardView card2 = ViewFinder.find(R.id.card_2, rootView);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card_image_hub;
      CardView cardImageHub = ViewFinder.find(R.id.card_image_hub, rootView);
      if (cardImageHub == null) {
        break missingId;
      }

      id = R.id.image_left_top;
      ImageView imageLeftTop = ViewFinder.find(R.id.image_left_top, rootView);
      if (imageLeftTop == null) {
        break missingId;
      }

      id = R.id.image_right_bottom;
      ImageView imageRightBottom = ViewFinder.find(R.id.image_right_bottom, rootView);
      if (imageRightBottom == null) {
        break missingId;
      }

      id = R.id.image_right_top;
      ImageView imageRightTop = ViewFinder.find(R.id.image_right_top, rootView);
      if (imageRightTop == null) {
        break missingId;
      }

      id = R.id.image_subject;
      ImageView imageSubject = ViewFinder.find(R.id.image_subject, rootView);
      if (imageSubject == null) {
        break missingId;
      }

      id = R.id.main_lottie;
      LottieAnimationView mainLottie = ViewFinder.find(R.id.main_lottie, rootView);
      if (mainLottie == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewFinder.find(R.id.text_title, rootView);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_txt2;
      TextView textTxt2 = ViewFinder.find(R.id.text_txt2, rootView);
      if (textTxt2 == null) {
        break missingId;
      }

      // Argument order decides the mapping. right_bottom is passed before right_top, so image2 is
      // the bottom-right image and image3 the top-right one; reordering these arguments silently
      // swaps which view each field points to.
      return new CardGridBinding((ConstraintLayout) rootView, card1, card2, imageLeftTop,
          imageRightBottom, imageRightTop, imageSubject, mainLottie, textTitle, textTxt2);
    }
    // Any break lands here, with id still naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
