package app.callbacks2;

import tracking.AdEventTracker;

import app.screens.PetCallViewItem;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.android.haki.ads.base.AdType;
import com.android.haki.update.HakiAppUpdateMainFragment;
import com.norletor.dogtranslatorviews.R;
import com.norletor.dogtranslatorviews.presentation.screens.createreminder.CreateReminderFragment;
import com.norletor.dogtranslatorviews.presentation.screens.fakecall.FakeCallFragment;
import com.norletor.dogtranslatorviews.presentation.screens.fakecallscreen.FakeCallScreenFragment;
import com.norletor.dogtranslatorviews.presentation.screens.onboarding.OnboardingFragment;
import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment;
import com.norletor.dogtranslatorviews.presentation.screens.sounds.EvtaRexListFragment;
import com.norletor.dogtranslatorviews.presentation.screens.trainingdetail.TrainingDetailFragment;
import com.norletor.dogtranslatorviews.presentation.screens.dorrinex.DorriNexFragment;

import app.config.HakiConfig;
import app.debugpanel.ActionButtonItem;
import app.debugpanel.TextInputItem;
import app.reminder.ReminderActionHandler;
import app.reminder2.ReminderViewItem;
import app.training.CarouselTrainingProgramItem;
import app.dorrinex.DorriNexActionHandler;
import app.ui.actions.GalleryItemModel;
import app.ui.binding.AdPagerBinding;
import language.LanguageViewItem;

import app.util.DebugUtils;

import overlay.OverlayClickAction;

import detail.TrainingDetailAction;

import androidx.appcompat.app.AlertDialog;

/**
 * One listener class for many views. kind selects the action, and target must have the type that
 * case casts to, or the click throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActionClickListener(Object param, int kind) {
        this.kind = kind;
        this.target = param;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The update type is reset before the activity finishes.
                HakiConfig.instance.setAppUpdateType("none");
                Fragment mainFragment = (HakiAppUpdateMainFragment) this.target;
                // getActivity() is read and null-checked before each use, since it returns null
                // once the fragment is detached.
                FragmentActivity activity = mainFragment.getActivity();
                if (activity != null) {
                    DebugUtils.onBeforeFinish(activity);
                }
                Activity activity2 = mainFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return;
            case 1:
                // The delete goes through the tracker, which receives the handler as its callback.
                AdEventTracker.trackClick("scAddReminder_Delete_CLICK", null, new ReminderActionHandler((CreateReminderFragment) this.target, 0), 6);
                return;
            case 2:
                ((FakeCallFragment) this.target).onBackPressed();
                return;
            case 3:
                PetCallViewItem callViewItem = (PetCallViewItem) this.target;
                callViewItem.onClick.invoke(callViewItem.model);
                return;
            case 4:
                AdEventTracker.trackClick("scFakeCall_Accept_CLICK", AdType.INTERSTITIAL, new OverlayClickAction((FakeCallScreenFragment) this.target, 1), 4);
                return;
            case 5:
                // no action for this view
                return;
            case 6:
                ((LanguageViewItem) this.target).getOnClick().invoke(((LanguageViewItem) this.target).getLanguageModel());
                return;
            case 7:
                OnboardingFragment onboardingFragment = (OnboardingFragment) this.target;
                AdPagerBinding adPagerBinding = (AdPagerBinding) onboardingFragment.binding;
                if (adPagerBinding != null) {
                    ViewPager2 viewPager2 = adPagerBinding.pager;
                    if (viewPager2 != null) {
                        // This jumps to page 4 when an adapter is set, and to page 0 otherwise.
                        viewPager2.setCurrentItem(onboardingFragment.pagerAdapter != null ? 4 : 0);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                // the play screen's locked-sound dialog: close
                ((AlertDialog) this.target).dismiss();
                return;
            case 9:
                ((ReminderViewItem) this.target).getOnClick().invoke(((ReminderViewItem) this.target).getReminderModel());
                return;
            case 15:
                ((EvtaRexListFragment) this.target).onButtonClick();
                return;
            case 16:
                ((CarouselTrainingProgramItem) this.target).getOnClick().invoke(((CarouselTrainingProgramItem) this.target).getTrainingProgram());
                return;
            case 20:
                TrainingDetailFragment detailFragment = (TrainingDetailFragment) this.target;
                AdEventTracker.trackClick("scTrainingDetail_Video_CLICK", AdType.INTERSTITIAL, new TrainingDetailAction(detailFragment, 1), 4);
                return;
            case 24:
                DorriNexFragment videoFragment = (DorriNexFragment) this.target;
                AdEventTracker.trackClick("scDorriNex_Done_CLICK", AdType.INTERSTITIAL, new DorriNexActionHandler(videoFragment, 0), 4);
                return;
            case 25:
                GalleryItemModel iconPagerAdapter = (GalleryItemModel) this.target;
                iconPagerAdapter.onClick.invoke(iconPagerAdapter.item);
                return;
            case 27:
                ((ActionButtonItem) this.target).getAction().invoke();
                return;
            default:
                TextInputItem textInputItem = (TextInputItem) this.target;
                kotlin.jvm.functions.Function1<Object, Object> function = textInputItem.getListener();
                // note is used when it is non-null, and value otherwise.
                String str = textInputItem.getNote();
                if (str == null) {
                    str = textInputItem.getValue();
                }
                function.invoke(str);
                return;
        }
    }
}
