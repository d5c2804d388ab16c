/*
 * Binds a card whose MaterialCardView root holds a MaterialSwitch toggle plus title and subtitle
 * texts. bind looks up toggle, switchSubtitle and switchTitle in that order. It throws a
 * NullPointerException naming the first absent ID, and otherwise casts the root and builds the
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.R;
import util.ViewFinder;

public final class SwitchCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialSwitch toggle;

  @NonNull
  public final TextView title;

  /**
   * The toggle comes first and subtitle comes before title. Both texts are TextView, so swapping
   * them would still compile.
   */
  public SwitchCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialSwitch toggle,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.toggle = toggle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toggle;
      MaterialSwitch toggle = ViewFinder.findChildViewById(R.id.toggle, rootView);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.switchSubtitle;
      // The subtitle field is filled from R.id.switchSubtitle, and title, below, from
      // R.id.switchTitle.
      TextView subtitle = ViewFinder.findChildViewById(R.id.switchSubtitle, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.switchTitle;
      TextView title = ViewFinder.findChildViewById(R.id.switchTitle, rootView);
      if (title == null) {
        break missingId;
      }

      return new SwitchCardBinding((MaterialCardView) rootView, toggle, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
