/*
 * Holds typed references to the result layout's two ads, play controls, action buttons and texts,
 * built by bind from an inflated root. bind looks up eleven views in a fixed order and throws a
 * NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.haki.ads.base.HakiAdView;

import util.ViewFinder;

/**
 * Binds the human-to-pet result screen (layout translate_result). The seek bar also serves as
 * progressBar, the bar that ProgressUpdate moves with the play position.
 */
public final class TranslateResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HakiAdView adViewTop;

  @NonNull
  public final HakiAdView adViewBottom;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Not a separate view: it is the seekBar object typed as its ProgressBar superclass, so progress
   * set through either field shows on the same bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView repeatButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView infoText;

  /**
   * There is no progressBar parameter; the constructor derives it from seekBar.
   */
  public TranslateResultBinding(@NonNull LinearLayout rootView, @NonNull HakiAdView adViewTop,
      @NonNull HakiAdView adViewBottom, @NonNull ImageView playButton, @NonNull SeekBar seekBar,
      @NonNull TextView repeatButton, @NonNull TextView shareButton,
      @NonNull ImageView favoriteButton, @NonNull TextView closeButton,
      @NonNull TextView audioName, @NonNull TextView timeText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.adViewBottom = adViewBottom;
    this.playButton = playButton;
    this.seekBar = seekBar;
    // SeekBar extends ProgressBar, so this assignment needs no cast and no extra lookup.
    this.progressBar = seekBar;
    this.repeatButton = repeatButton;
    this.shareButton = shareButton;
    this.favoriteButton = favoriteButton;
    this.closeButton = closeButton;
    this.audioName = audioName;
    this.timeText = timeText;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This class has no inflate method; the caller inflates the layout and passes its root here.
   */
  @NonNull
  public static TranslateResultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left on that view. For example, a layout lacking
    // timeText passes the first nine lookups and fails on the tenth.
    missingId: {
      id = R.id.adViewTop;
      HakiAdView adViewTop = ViewFinder.findChildViewById(id, rootView);
      if (adViewTop == null) {
        break missingId;
      }
      id = R.id.adViewBottom;
      HakiAdView adViewBottom = ViewFinder.findChildViewById(id, rootView);
      if (adViewBottom == null) {
        break missingId;
      }
      id = R.id.playButton;
      ImageView playButton = ViewFinder.findChildViewById(id, rootView);
      if (playButton == null) {
        break missingId;
      }
      // The only lookup that fills two fields, seekBar and progressBar.
      id = R.id.seekBar;
      SeekBar seekBar = ViewFinder.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }
      id = R.id.repeatButton;
      TextView repeatButton = ViewFinder.findChildViewById(id, rootView);
      if (repeatButton == null) {
        break missingId;
      }
      id = R.id.shareButton;
      TextView shareButton = ViewFinder.findChildViewById(id, rootView);
      if (shareButton == null) {
        break missingId;
      }
      id = R.id.favoriteButton;
      ImageView favoriteButton = ViewFinder.findChildViewById(id, rootView);
      if (favoriteButton == null) {
        break missingId;
      }
      id = R.id.closeButton;
      TextView closeButton = ViewFinder.findChildViewById(id, rootView);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.audioName;
      TextView audioName = ViewFinder.findChildViewById(id, rootView);
      if (audioName == null) {
        break missingId;
      }
      id = R.id.timeText;
      TextView timeText = ViewFinder.findChildViewById(id, rootView);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.infoText;
      TextView infoText = ViewFinder.findChildViewById(id, rootView);
      if (infoText == null) {
        break missingId;
      }
      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after all eleven views were found.
      return new TranslateResultBinding((LinearLayout) rootView, adViewTop, adViewBottom,
          playButton, seekBar, repeatButton, shareButton, favoriteButton, closeButton, audioName,
          timeText, infoText);
    }
    // Reached only through a break, so getResourceName names the absent view, e.g. the timeText ID
    // in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
