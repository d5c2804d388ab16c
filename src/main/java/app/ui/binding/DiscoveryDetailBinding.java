/*
 * Binds a FrameLayout-rooted page by looking up its player view and placeholder. bind fails with
 * an exception naming the first absent view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.norletor.dogtranslatorviews.R;

import util.ViewFinder;

/**
 * One discovery video page (layout discovery_detail): the player view and the placeholder shown
 * while this page's video is not playing.
 */
public final class DiscoveryDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView placeholder;

  public DiscoveryDetailBinding(@NonNull FrameLayout rootView, @NonNull PlayerView playerView,
      @NonNull ImageView placeholder) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block on null, leaving id set to the view that was not found.
    // The code after the block turns that id into a resource name for the error.
    missingId: {
      id = R.id.playerView;
      PlayerView playerView = ViewFinder.findChildViewById(id, rootView);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = ViewFinder.findChildViewById(id, rootView);
      if (placeholder == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a FrameLayout
      // throws ClassCastException here.
      return new DiscoveryDetailBinding((FrameLayout) rootView, playerView, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
