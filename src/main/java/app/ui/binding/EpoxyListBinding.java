/*
 * Binds a ConstraintLayout-rooted screen holding an input card, an inner card, a text field, a
 * label and an EpoxyRecyclerView list. bind looks up the five children in a fixed order inside the
 * root. The first absent one ends the search with a NullPointerException naming that ID's
 * resource. Only when all five are found is the binding built, with the root cast to
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;

import app.R;
import util.ViewFinder;

public final class EpoxyListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final CardView innerCard;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView label;

  @NonNull
  public final EpoxyRecyclerView list;

  public EpoxyListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card,
      @NonNull CardView innerCard, @NonNull EditText input, @NonNull EpoxyRecyclerView list,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.card = card;
    this.innerCard = innerCard;
    this.input = input;
    this.list = list;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EpoxyListBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so the error after a break names the first absent view. For
    // example, it is R.id.input when cardInput and innerCard were found but input was not.
    int id;
    missingId: {
      id = R.id.cardInput;
      // The card field is filled from R.id.cardInput.
      MaterialCardView card = ViewFinder.findChildViewById(R.id.cardInput, rootView);
      if (card == null) {
        break missingId;
      }

      id = R.id.innerCard;
      CardView innerCard = ViewFinder.findChildViewById(R.id.innerCard, rootView);
      if (innerCard == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewFinder.findChildViewById(R.id.input, rootView);
      if (input == null) {
        break missingId;
      }

      id = R.id.list;
      EpoxyRecyclerView list = ViewFinder.findChildViewById(R.id.list, rootView);
      if (list == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewFinder.findChildViewById(R.id.label, rootView);
      if (label == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException, and only
      // after every lookup has succeeded.
      return new EpoxyListBinding((ConstraintLayout) rootView, card, innerCard, input, list, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
