/*
 * Binds a card-rooted row layout. bind looks up four required children by id under the given root.
 * If all are found, it builds the binding, with the root cast to MaterialCardView serving as both
 * rootView and card. The first child that is missing stops the lookup and is reported by its
 * resource name in a NullPointerException. All fields are final and are set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.norletor.dogtranslatorviews.R;

import util.ViewFinder;

/**
 * Binding of one pet sound of the grid, layout item_pet_sound_list; the root is the card.
 */
public final class ItemEvtaRexListBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MaterialButton btnPlay;

  public ItemEvtaRexListBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView ivIcon, @NonNull View indicator, @NonNull TextView tvName,
      @NonNull MaterialButton btnPlay) {
    this.rootView = rootView;
    this.card = card;
    this.ivIcon = ivIcon;
    this.indicator = indicator;
    this.tvName = tvName;
    this.btnPlay = btnPlay;
  }

  @Override
  @NonNull
  public final MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvtaRexListBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block with id still holding the id that failed, so the
    // message below names exactly that view. For example, if ivIcon is found but indicator is not,
    // id is R.id.indicator when the exception is built.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewFinder.findChildViewById(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewFinder.findChildViewById(id, rootView);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      MaterialButton btnPlay = ViewFinder.findChildViewById(id, rootView);
      if (btnPlay == null) {
        break missingId;
      }

      // The root itself is the card, so this cast throws ClassCastException when the root view is
      // not a MaterialCardView.
      MaterialCardView card = (MaterialCardView) rootView;
      return new ItemEvtaRexListBinding(card, card, ivIcon, indicator, tvName, btnPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
