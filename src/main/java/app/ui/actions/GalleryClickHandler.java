package app.ui.actions;

import android.os.Bundle;

import tracking.AdEventTracker;
import bundles.BundleUtils;
import com.android.haki.ads.base.AdType;
import com.norletor.dogtranslatorviews.R;
import com.norletor.dogtranslatorviews.data.datasource.mediautils.mediamodel.AudioModel;
import com.norletor.dogtranslatorviews.presentation.screens.translategallery.TranslateGalleryFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.player.SwitchedCallback;
import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilderKt;
import kotlin.jvm.functions.Function1;
import app.ad.AdSession;

/**
 * One class serves two callbacks, chosen by kind: an item click (0) and navigation after the ad
 * (any other value).
 */
public final class GalleryClickHandler implements Function1<Object, Object> {
    public final TranslateGalleryFragment fragment;
    public final int kind;
    public final AudioModel model;

    // Kind 0 shows an interstitial before continuing; any other kind navigates with the clicked item.
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                AudioModel audioModel = (AudioModel) obj;
                // The continuation is a new handler of kind 1 holding the clicked item, which it
                // navigates with once the ad flow is done.
                AdEventTracker.showAd("scTranslateGallery_Item_CLICK", AdType.INTERSTITIAL, new GalleryClickHandler(fragment, 1, audioModel), 4);
                return Unit.INSTANCE;
            default:
                AdSession session = (AdSession) obj;
                NavController controller = fragment.getNavController();
                // With no controller the click is dropped, and Unit is still returned.
                if (controller != null) {
                    // The item travels under "HUMAN_TO_PET", and the destination must read the
                    // same key.
                    Bundle bundle = BundleUtils.bundleOf(new Pair("HUMAN_TO_PET", model));
                    controller.navigate(R.id.gallerySessionFragment_to_galleryFragment, bundle, NavOptionsBuilderKt.navOptions((Function1) new SwitchedCallback(15)));
                }
                return Unit.INSTANCE;
        }
    }

    public GalleryClickHandler(TranslateGalleryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.model = null;
    }

    /** Kind 1 with the clicked item, which the destination receives under "HUMAN_TO_PET". */
    public GalleryClickHandler(TranslateGalleryFragment fragment, int kind, AudioModel model) {
        this.kind = kind;
        this.fragment = fragment;
        this.model = model;
    }

}
