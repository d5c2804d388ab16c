/*
 * Routes clicks from many screens through one listener: the constructor stores an integer kind and
 * an untyped target, and onClick switches on the kind, casts the target to the type that branch
 * expects and forwards the click. Branches call an item's own click function with its model, call
 * a fragment, dialog or text-field helper directly, hand an event name and follow-up action to
 * AdEventTracker, or change the media player's settings window and track selection. The kind and
 * target fields are the only state and are final, so whoever creates the listener must pair each
 * kind with a target of the matching type.
 */
package app.callbacks2;

import tracking.AdEventTracker;

import app.screens.PetCallViewItem;

import delays.CoroutineDelays;

import androidx.media3.common.Player;

import ui.ControlsAnimator;
import ui.PlayerControlPanel;
import ui.SettingsViewHolder;
import ui.TrackOptionsAdapter;

import android.app.Activity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import playback.Duration;

import textfield.ClearTextIconDelegate;
import textfield.IconClickDelegate;
import textfield.PasswordToggleDelegate;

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
import app.core.DelayedStateCoroutine;
import app.reminder.ReminderActionHandler;
import app.reminder2.ReminderViewItem;
import app.training.CarouselTrainingProgramItem;
import app.dorrinex.DorriNexActionHandler;
import app.ui.actions.GalleryItemModel;
import app.ui.binding.AdPagerBinding;
import language.LanguageViewItem;

import app.util.DebugUtils;

import overlay.OverlayClickAction;

import app.traininglist.TrainingProgramItemModel;

import detail.TrainingDetailAction;

import androidx.appcompat.app.AlertDialog;

import tracks.TrackParameters;
import tracks.TrackParametersBuilder;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch of onClick; it must match the runtime type of target, because each branch
     * casts target unchecked and a mismatched pair fails with ClassCastException on the first
     * click.
     */
    public final int kind;
    /**
     * Receiver of the click, typed only as Object; its real type is fixed by kind, for example a
     * HakiAppUpdateMainFragment for kind 0 or an AlertDialog for kind 8.
     */
    public final Object target;

    public ActionClickListener(Object param, int kind) {
        this.kind = kind;
        this.target = param;
    }

    @Override
    public final void onClick(View view) {
        // Each listed kind has its own branch and ends the call there; a kind with no case, such
        // as 21 or any negative number, falls to the default branch and is treated as a
        // TextInputItem.
        switch (this.kind) {
            case 0:
                // The update type is stored as "none" before the activity is finished, and this
                // happens even when the fragment is no longer attached.
                HakiConfig.instance.setAppUpdateType("none");
                Fragment mainFragment = (HakiAppUpdateMainFragment) this.target;
                // getActivity is read and null-checked separately for the debug hook and for
                // finish; when the fragment has no activity both calls are skipped and only the
                // config change remains.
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
                // The click is reported under this event name with no ad type, and the delete
                // action is handed over as a ReminderActionHandler rather than run here, so when
                // it runs is left to AdEventTracker.
                AdEventTracker.trackClick("scAddReminder_Delete_CLICK", null, new ReminderActionHandler((CreateReminderFragment) this.target, 0), 6);
                return;
            case 2:
                ((FakeCallFragment) this.target).onBackPressed();
                return;
            case 3:
                PetCallViewItem callViewItem = (PetCallViewItem) this.target;
                // Like kinds 6, 9, 16, 23 and 25, the item's own onClick function is called with
                // the model it holds, so the list owner rather than this listener decides what the
                // click means.
                callViewItem.onClick.invoke(callViewItem.model);
                return;
            case 4:
                // Accepting the fake call is reported with an interstitial ad type, and the
                // screen's follow-up is passed along as an OverlayClickAction for the tracker to
                // carry out.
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
                // The binding is cast and checked for null because the view may already be gone;
                // with no binding or no pager the click is ignored.
                AdPagerBinding adPagerBinding = (AdPagerBinding) onboardingFragment.binding;
                if (adPagerBinding != null) {
                    ViewPager2 viewPager2 = adPagerBinding.pager;
                    if (viewPager2 != null) {
                        // Worked example: with a pager adapter set, the pager jumps to page index
                        // 4; with none, it goes to index 0.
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
            case 10:
                // All handling for this panel lives in PlayerControlPanel.handleClick; the
                // listener only passes the panel on.
                PlayerControlPanel.handleClick((PlayerControlPanel) this.target);
                return;
            case 11:
                PlayerControlPanel controlPanel = ((TrackOptionsAdapter) this.target).controlPanel;
                Player player = controlPanel.player;
                // The track selection command must be available, or the click does nothing.
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    // The current parameters are copied into a builder, overrides for track type 1
                    // are cleared and that type is updated, and the rebuilt parameters are set
                    // back on the player.
                    TrackParameters parameters = ((Duration) controlPanel.player).getTrackSelectionParameters();
                    Player player2 = controlPanel.player;
                    parameters.getClass();
                    TrackParametersBuilder builder = new TrackParametersBuilder(parameters);
                    builder.clearTypeOverrides(1);
                    builder.updateTrackType(1);
                    ((Duration) player2).setTrackSelectionParameters(new TrackParameters(builder));
                    String audioTitle = controlPanel.getResources().getString(R.string.exo_track_selection_auto);
                    // Subtext 1 is updated to the automatic choice, and the window closes.
                    controlPanel.settingsAdapter.subtexts[1] = audioTitle;
                    controlPanel.settingsWindow.dismiss();
                    return;
                }
                return;
            case 12:
                SettingsViewHolder viewHolder = (SettingsViewHolder) this.target;
                // getBindingAdapterPosition returns -1 when the holder is no longer bound, which
                // lands in the last branch and just closes the window.
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                PlayerControlPanel holderPanel = viewHolder.controlPanel;
                View anchorView = holderPanel.anchorView;
                // Row 0 opens the speed list and row 1 the audio track list in the settings
                // window, both anchored to the panel's anchor view; any other row closes the
                // window.
                if (bindingAdapterPosition == 0) {
                    // getClass here only makes a missing anchor view fail with
                    // NullPointerException before the window is shown.
                    anchorView.getClass();
                    holderPanel.displaySettingsWindow(holderPanel.speedAdapter, anchorView);
                    return;
                } else if (bindingAdapterPosition == 1) {
                    anchorView.getClass();
                    holderPanel.displaySettingsWindow(holderPanel.audioTrackAdapter, anchorView);
                    return;
                } else {
                    holderPanel.settingsWindow.dismiss();
                    return;
                }
            case 13:
                PlayerControlPanel textPanel = ((TrackOptionsAdapter) this.target).controlPanel;
                Player player3 = textPanel.player;
                // Same flow as kind 11 but for track type 3, with typeFlags set to -3 on the
                // builder; unlike kind 11 it leaves the settings subtexts as they are before
                // closing the window.
                if (player3 != null && player3.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackParameters parameters2 = ((Duration) textPanel.player).getTrackSelectionParameters();
                    Player player4 = textPanel.player;
                    parameters2.getClass();
                    TrackParametersBuilder builder2 = new TrackParametersBuilder(parameters2);
                    builder2.clearTypeOverrides(3);
                    builder2.typeFlags = -3;
                    ((Duration) player4).setTrackSelectionParameters(new TrackParameters(builder2));
                    textPanel.settingsWindow.dismiss();
                    return;
                }
                return;
            case 14:
                ControlsAnimator controlsAnimator = (ControlsAnimator) this.target;
                // onInteraction runs on every click; only the rewind and fast-forward buttons,
                // told apart by view id, also start their animation, and any other view gets just
                // the interaction call.
                controlsAnimator.onInteraction();
                if (view.getId() == R.id.rewind_button) {
                    controlsAnimator.rewindAnimator.start();
                    return;
                } else {
                    if (view.getId() == R.id.fastforward_button) {
                        controlsAnimator.fastForwardAnimator.start();
                        return;
                    }
                    return;
                }
            case 15:
                ((EvtaRexListFragment) this.target).onButtonClick();
                return;
            case 16:
                ((CarouselTrainingProgramItem) this.target).getOnClick().invoke(((CarouselTrainingProgramItem) this.target).getTrainingProgram());
                return;
            case 17:
                ClearTextIconDelegate clearDelegate = (ClearTextIconDelegate) this.target;
                EditText editText = clearDelegate.editText;
                // With no EditText nothing happens; otherwise the text is cleared when an Editable
                // exists and the icon state is refreshed afterwards, so it is updated against the
                // emptied field.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.refreshIconState();
                    return;
                }
                return;
            case 18:
                ((IconClickDelegate) this.target).onIconClick();
                return;
            case 19:
                PasswordToggleDelegate toggleDelegate = (PasswordToggleDelegate) this.target;
                TextView textView = toggleDelegate.textView;
                if (textView != null) {
                    // The cursor end is saved before the transformation is swapped and put back
                    // afterwards so toggling leaves the cursor in place; -1, meaning no selection,
                    // skips the restore.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleDelegate.textView;
                    // If the text is masked by a PasswordTransformationMethod the mask is removed,
                    // otherwise it is applied, so each click flips between hidden and shown.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleDelegate.textView.setTransformationMethod(null);
                    } else {
                        toggleDelegate.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.textView.setSelection(selectionEnd);
                    }
                    toggleDelegate.refreshIconState();
                    return;
                }
                return;
            case 20:
                TrainingDetailFragment detailFragment = (TrainingDetailFragment) this.target;
                // Opening the training video is reported with an interstitial ad type, with the
                // follow-up wrapped in a TrainingDetailAction for this fragment.
                AdEventTracker.trackClick("scTrainingDetail_Video_CLICK", AdType.INTERSTITIAL, new TrainingDetailAction(detailFragment, 1), 4);
                return;
            case 22:
                ((com.google.android.material.datepicker.l) this.target).d();
                throw null;
            case 23:
                ((TrainingProgramItemModel) this.target).onClick.invoke(((TrainingProgramItemModel) this.target).program);
                return;
            case 24:
                DorriNexFragment videoFragment = (DorriNexFragment) this.target;
                // The done button is reported the same way, with the follow-up wrapped in a
                // DorriNexActionHandler for the fragment.
                AdEventTracker.trackClick("scDorriNex_Done_CLICK", AdType.INTERSTITIAL, new DorriNexActionHandler(videoFragment, 0), 4);
                return;
            case 25:
                GalleryItemModel iconPagerAdapter = (GalleryItemModel) this.target;
                iconPagerAdapter.onClick.invoke(iconPagerAdapter.item);
                return;
            case 26:
                // The DelayedStateCoroutine is launched before the stored function runs, so the
                // launch call is made first on every click of this kind.
                CoroutineDelays.launch(new DelayedStateCoroutine(2, null));
                Function0<?> thunk = (Function0<?>) this.target;
                thunk.invoke();
                return;
            case 27:
                ((ActionButtonItem) this.target).getAction().invoke();
                return;
            default:
                // Default branch: the listener gets the item's note when it has one, otherwise its
                // value; for example a null note and a value of "abc" passes "abc".
                TextInputItem textInputItem = (TextInputItem) this.target;
                kotlin.jvm.functions.Function1<Object, Object> function = textInputItem.getListener();
                String str = textInputItem.getNote();
                if (str == null) {
                    str = textInputItem.getValue();
                }
                function.invoke(str);
                return;
        }
    }
}
