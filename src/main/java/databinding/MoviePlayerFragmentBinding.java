/*
 * Holds the root ConstraintLayout of the movie player layout and four of its child views,
 * collected once by bind. bind looks up the seek bar, play icon, player view and placeholder in
 * that order. The first lookup that returns null stops the chain, and that view's id name goes
 * into a NullPointerException. When all four are found, the result is built from the root view
 * itself, and getRoot returns that root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.norletor.dogtranslatorviews.R;

import util.ViewFinder;

/**
 * Binding of the training video page layout movie_player_fragment.
 */
public final class MoviePlayerFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView placeholder;

  public MoviePlayerFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar seekBar,
      @NonNull ImageView playIcon, @NonNull PlayerView playerView, @NonNull ImageView placeholder) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.playIcon = playIcon;
    this.playerView = playerView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoviePlayerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one shared error path. id always holds the id
    // of the lookup that just failed; for example, a null play icon leaves id = R.id.play_icon.
    missingId: {
      id = R.id.seek_bar;
      SeekBar seekBar = ViewFinder.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }
      id = R.id.play_icon;
      ImageView playIcon = ViewFinder.findChildViewById(id, rootView);
      if (playIcon == null) {
        break missingId;
      }
      id = R.id.player_view;
      PlayerView playerView = ViewFinder.findChildViewById(id, rootView);
      if (playerView == null) {
        break missingId;
      }
      id = R.id.placeholder;
      ImageView placeholder = ViewFinder.findChildViewById(id, rootView);
      if (placeholder == null) {
        break missingId;
      }
      // The view passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new MoviePlayerFragmentBinding((ConstraintLayout) rootView, seekBar, playIcon,
          playerView, placeholder);
    }
    // getResourceName yields the full "package:type/entry" name, so the message shows which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
