/*
 * Gives typed access to a layout rooted in a LinearLayoutCompat with an icon and two cards. bind
 * looks up five ids in order and throws with the resource name of the first missing one. Only
 * three of the found views are stored with the root; getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.haki.update.HakiAppUpdateVersionView;
import com.google.android.material.card.MaterialCardView;

import util.ViewFinder;

public final class UpdateCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  public UpdateCardBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView icon,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard) {
    this.rootView = rootView;
    this.icon = icon;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewFinder.findView(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.firstCard;
      MaterialCardView firstCard = ViewFinder.findView(id, rootView);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.secondCard;
      MaterialCardView secondCard = ViewFinder.findView(id, rootView);
      if (secondCard == null) {
        break missingId;
      }

      // content and updateVersion must both be found for bind to succeed, but neither is passed to
      // the constructor.
      id = R.id.content;
      ConstraintLayout content = ViewFinder.findView(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.updateVersion;
      HakiAppUpdateVersionView updateVersion = ViewFinder.findView(id, rootView);
      if (updateVersion == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root. Any other type throws ClassCastException
      // after every lookup has passed.
      return new UpdateCardBinding((LinearLayoutCompat) rootView, icon, firstCard, secondCard);
    }
    // Only a break reaches here, so id names the first missing view, for example R.id.secondCard
    // if the icon and firstCard were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
