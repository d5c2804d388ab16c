/*
 * Holds typed references to the result layout's views, built either by inflating the layout or by
 * binding an already inflated root. inflate always inflates without attaching, adds the root to
 * the parent itself when asked, and then hands the root to bind. bind looks up the eight views in
 * a fixed order and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.haki.ads.base.HakiAdView;

import util.ViewFinder;

/**
 * Binds the pet-to-human result screen (layout fragment_translate_evve_mex_result): the phrase,
 * its picture, four buttons and two ads.
 */
public final class FragmentTranslateEvveMexResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HakiAdView adViewTop;

  @NonNull
  public final HakiAdView adViewBottom;

  @NonNull
  public final ImageView imageResult;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView buttonOne;

  @NonNull
  public final TextView buttonTwo;

  @NonNull
  public final TextView buttonThree;

  @NonNull
  public final TextView buttonFour;

  public FragmentTranslateEvveMexResultBinding(@NonNull LinearLayout rootView,
      @NonNull HakiAdView adViewTop, @NonNull HakiAdView adViewBottom,
      @NonNull ImageView imageResult, @NonNull TextView textResult, @NonNull TextView buttonOne,
      @NonNull TextView buttonTwo, @NonNull TextView buttonThree, @NonNull TextView buttonFour) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.adViewBottom = adViewBottom;
    this.imageResult = imageResult;
    this.textResult = textResult;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentTranslateEvveMexResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent give the root its layout parameters,
    // while the attaching is left to the lines below.
    View root = inflater.inflate(com.norletor.dogtranslatorviews.R.layout.fragment_translate_evve_mex_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslateEvveMexResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top ad, bottom ad, image, text, then buttons one to four. For example, a layout
    // without textResult fails at the fourth lookup with that ID, after both ads and the image
    // were found.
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
      id = R.id.imageResult;
      ImageView imageResult = ViewFinder.findChildViewById(id, rootView);
      if (imageResult == null) {
        break missingId;
      }
      id = R.id.textResult;
      TextView textResult = ViewFinder.findChildViewById(id, rootView);
      if (textResult == null) {
        break missingId;
      }
      id = R.id.buttonOne;
      TextView buttonOne = ViewFinder.findChildViewById(id, rootView);
      if (buttonOne == null) {
        break missingId;
      }
      id = R.id.buttonTwo;
      TextView buttonTwo = ViewFinder.findChildViewById(id, rootView);
      if (buttonTwo == null) {
        break missingId;
      }
      id = R.id.buttonThree;
      TextView buttonThree = ViewFinder.findChildViewById(id, rootView);
      if (buttonThree == null) {
        break missingId;
      }
      id = R.id.buttonFour;
      TextView buttonFour = ViewFinder.findChildViewById(id, rootView);
      if (buttonFour == null) {
        break missingId;
      }
      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // once all eight views exist.
      return new FragmentTranslateEvveMexResultBinding((LinearLayout) rootView, adViewTop,
          adViewBottom, imageResult, textResult, buttonOne, buttonTwo, buttonThree, buttonFour);
    }
    // Reached only through a break, so id still holds the last ID tried, which is the absent one.
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
