package app.ui.actions;

import android.os.Bundle;

import ads.AdEventTracker;
import bundles.BundleUtils;
import com.android.haki.ads.base.AdType;
import com.norletor.dogtranslatorviews.R;
import com.norletor.dogtranslatorviews.data.datasource.mediautils.mediamodel.AudioModel;
import com.norletor.dogtranslatorviews.presentation.screens.translategallery.TranslateGalleryFragment;

import core.Pair;
import core.Unit;
import functions.BindingFunction;
import app.player.SwitchedCallback;
import navigation.NavigationController;
import navigation.NavigationOptionsBuilder;
import navigation.NavigationOptionsSpec;
import app.ad.AdSession;

/**
 * One class serves two callbacks, chosen by kind: an item click (0) and navigation after the ad
 * (any other value).
 */
public final class GalleryClickHandler implements BindingFunction {
    public final TranslateGalleryFragment fragment;
    public final int kind;

    // Kind 0 shows an interstitial before continuing; any other kind navigates with the given session.
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                AudioModel audioModel = (AudioModel) obj;
                // The continuation is a new handler of kind 1, so whatever the ad flow passes on
                // is treated as an AdSession and navigated with.
                AdEventTracker.showAd("scTranslateGallery_Item_CLICK", AdType.INTERSTITIAL, new GalleryClickHandler(fragment, 1), 4);
                return Unit.INSTANCE;
            default:
                AdSession session = (AdSession) obj;
                NavigationController controller = fragment.findNavController();
                // With no controller the click is dropped, and Unit is still returned.
                if (controller != null) {
                    // The session travels under "HUMAN_TO_PET", and the destination must read the
                    // same key.
                    Bundle bundle = BundleUtils.bundleOf(new Pair("HUMAN_TO_PET", session));
                    NavigationOptionsBuilder optionsBuilder = new NavigationOptionsBuilder();
                    // The callback fills in the builder before its fields are read below.
                    new SwitchedCallback(15).invoke(optionsBuilder);
                    // Launch and pop-up settings are copied from the builder into the spec before
                    // build(). A field left uncopied would not reach navigate.
                    boolean singleTop = optionsBuilder.singleTop;
                    NavigationOptionsSpec options = optionsBuilder.builder;
                    options.singleTop = singleTop;
                    options.restoreState = optionsBuilder.restoreState;
                    int popUpToId = optionsBuilder.popUpToId;
                    boolean popUpToInclusive = optionsBuilder.popUpToInclusive;
                    boolean popUpToSaveState = optionsBuilder.popUpToSaveState;
                    options.popUpToId = popUpToId;
                    options.popUpToInclusive = popUpToInclusive;
                    options.popUpToSaveState = popUpToSaveState;
                    controller.navigate(R.id.gallerySessionFragment_to_galleryFragment, bundle, options.build());
                }
                return Unit.INSTANCE;
        }
    }

    public GalleryClickHandler(TranslateGalleryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

}
