/*
 * Collector run for each UI state that refreshes the fragment's play area. It shows or hides the
 * bottom animation, starts or cancels the fragment's animator set to match playback, and loads the
 * current sound's image into the thumbnail. Each emission creates a fresh instance through create,
 * which stores the state that invokeSuspend reads.
 */
package app.evtarex;

import android.animation.AnimatorSet;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment;

import app.ui.binding.AdCheckboxFormBinding;
import app.images.ImageOptions;
import app.model.PetSound;
import app.util.AnalyticsPluginBridge;

public final class UpdatePlayButtonState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object state;

    public final EvtaRexFragment fragment;

    public UpdatePlayButtonState(EvtaRexFragment evtaRexFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = evtaRexFragment;
    }

    /** The collector that the starter hands to collectLatest. */
    public UpdatePlayButtonState(EvtaRexFragment evtaRexFragment) {
        this(evtaRexFragment, null);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        UpdatePlayButtonState routine = new UpdatePlayButtonState(this.fragment, continuation);
        routine.state = obj;
        return routine;
    }

    @Override
    public final Object invoke(Object evtaRexUiState, Object continuation) {
        UpdatePlayButtonState routine = (UpdatePlayButtonState) create((UiState) evtaRexUiState, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        routine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        UiState state = (UiState) this.state;
        ViewBinding viewBinding = this.fragment.binding;
        // The binding is null when the fragment has no view, and the whole emission is then
        // skipped, including the image load.
        if (viewBinding != null) {
            AdCheckboxFormBinding binding = (AdCheckboxFormBinding) viewBinding;
            LottieAnimationView lottieAnimationView = binding.animationBottom;
            boolean isPlaying = state.isPlaying();
            PetSound sound = state.getEvtaRexModel();
            // The animation shows only while idle and for sounds that are not hidden
            boolean isVisible = true;
            // For example, idle with a visible sound gives true, playing gives false whatever the
            // sound, and idle with no sound gives true.
            if (isPlaying || (sound != null && sound.getHidden())) {
                isVisible = false;
            }
            AnalyticsPluginBridge.setVisible(lottieAnimationView, isVisible);
            // A null animator set is skipped in both branches; cancel is called when idle, and
            // start is called on every playing emission.
            if (!state.isPlaying()) {
                AnimatorSet animatorSet = this.fragment.animatorSet;
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
            } else {
                AnimatorSet animatorSet2 = this.fragment.animatorSet;
                if (animatorSet2 != null) {
                    animatorSet2.start();
                }
            }
            // A null sound passes a null model to Glide; requireContext throws
            // IllegalStateException if the fragment is not attached to a context.
            Glide.with(this.fragment.requireContext()).load(sound != null ? sound.getImageUrl() : null).apply(ImageOptions.defaultOptions()).into(binding.thumbnail);
        }
        return kotlin.Unit.INSTANCE;
    }
}
