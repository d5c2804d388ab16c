/*
 * Coroutine body that renders each TranslateState into the fragment's card-grid binding. create
 * captures the emitted state, and invokeSuspend uses it to do several things. It selects the
 * direction card, switches the recording views and bounce animator, and shows the parent
 * TranslateFragment's header only while saving. On RECORDED it navigates to the result screen that
 * matches the direction, passing the recorded model. It then resets the status to NONE through a
 * compare-and-set on the view model's MutableStateFlow.
 */
package app.evvemex;

import app.ui.binding.ConstraintRootBinding;
import app.ui.binding.CardGridBinding;
import app.ui.binding.HeaderTabPagerBinding;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilderKt;
import kotlin.jvm.functions.Function1;

import app.util.AnalyticsPluginBridge;

import android.animation.Animator;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import ui.binding.BindingFragment;

import com.norletor.dogtranslatorviews.data.datasource.mediautils.mediamodel.AudioModel;
import com.norletor.dogtranslatorviews.data.model.EvveMexModel;
import com.norletor.dogtranslatorviews.presentation.screens.humantopetresult.TranslateHumanToPetResultFragment;
import com.norletor.dogtranslatorviews.presentation.screens.pettohumanresult.TranslateEvveMexResultFragment;
import com.norletor.dogtranslatorviews.presentation.screens.translate.TranslateFragment;
import com.norletor.dogtranslatorviews.presentation.screens.translatepettohuman.TranslateEvveMexFragment;

import kotlin.ResultKt;
import format.CoroutineIntrinsicsKt;
import bundles.BundleUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.player.SwitchedCallback;

public final class EvveMexUiUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the TranslateState given to create; read once at the start of invokeSuspend.
    */
   public Object stateValue;
   public final TranslateEvveMexFragment fragment;

   public EvveMexUiUpdater(TranslateEvveMexFragment fragmentArg, Continuation completion) {
      super(2, completion);
      this.fragment = fragmentArg;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      EvveMexUiUpdater evveMexUiUpdater = new EvveMexUiUpdater(this.fragment, completion);
      evveMexUiUpdater.stateValue = value;
      return (Continuation)evveMexUiUpdater;
   }

   @Override
   public final Object invoke(Object input, Object continuation) {
      // Each call builds a fresh instance through create, so each emitted state is handled with
      // its own stateValue.
      return ((EvveMexUiUpdater)this.create((TranslateState)input, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      TranslateState state = (TranslateState)this.stateValue;
      TranslateEvveMexFragment fragment = this.fragment;
      CardGridBinding binding = (CardGridBinding)fragment.binding;
      // With no binding held by the fragment nothing is touched, and the status is not reset even
      // if it is RECORDED.
      if (binding == null) {
         return Unit.INSTANCE;
      } else {
         // The two cards are always set to opposite selection, so exactly one appears selected.
         boolean primarySelected = state.isHumanToPet;
         binding.primaryCard.setSelected(primarySelected);
         boolean secondarySelected = !state.isHumanToPet;
         binding.secondaryCard.setSelected(secondarySelected);
         TranslateStatus status = state.status;
         // Every status other than IS_RECORDING, SAVING and RECORDED included, counts as idle
         // here.
         boolean isIdle = status != TranslateStatus.IS_RECORDING;
         binding.image4.setSelected(isIdle);
         String hint = status == TranslateStatus.IS_RECORDING ? fragment.getString(2132017633) : fragment.getString(2132017641);
         binding.subtitle.setText(hint);
         binding.title.setText(CoroutineIntrinsicsKt.format(state.value));
         // 0 and 4 are View.VISIBLE and View.INVISIBLE, so hidden views keep their layout space.
         // image1 shows when not recording, while animation and title show only while recording.
         binding.image1.setVisibility(status != TranslateStatus.IS_RECORDING ? 0 : 4);
         binding.animation.setVisibility(status == TranslateStatus.IS_RECORDING ? 0 : 4);
         binding.title.setVisibility(status == TranslateStatus.IS_RECORDING ? 0 : 4);
         if (status == TranslateStatus.IS_RECORDING) {
            Animator animator = fragment.bounceAnimator;
            if (animator != null) {
               animator.pause();
            }

            // Clears any vertical offset on the subtitle while the animator is paused.
            binding.subtitle.setTranslationY(0.0F);
         } else {
            Animator animator = fragment.bounceAnimator;
            if (animator != null) {
               animator.resume();
            }
         }

         Fragment parentFragment = fragment.getParentFragment();
         // Any other kind of parent, or no parent, skips the header update.
         BindingFragment parent = parentFragment instanceof TranslateFragment ? (TranslateFragment)parentFragment : null;
         if (parent != null) {
            // The header root is visible only for SAVING and hidden for every other status.
            boolean isSaving = status == TranslateStatus.SAVING;
            HeaderTabPagerBinding parentBinding = (HeaderTabPagerBinding)parent.binding;
            if (parentBinding != null) {
               ConstraintRootBinding header = parentBinding.tabHeader;
               if (header != null) {
                  ConstraintLayout root = header.rootView;
                  if (root != null) {
                     AnalyticsPluginBridge.setVisible(root, isSaving);
                  }
               }
            }
         }

         if (status == TranslateStatus.RECORDED) {
            Object payload = state.model;
            if (state.isHumanToPet) {
               // The payload must match the direction. If it does not, this returns early and the
               // status stays RECORDED.
               AudioModel audioModel = payload instanceof AudioModel ? (AudioModel)payload : null;
               if (audioModel == null) {
                  return Unit.INSTANCE;
               }
               NavController navController = fragment.getNavController();
               // A null NavController skips navigation, but the status is still reset below.
               if (navController != null) {
                  Bundle bundle = BundleUtils.bundleOf(new Pair("HUMAN_TO_PET", audioModel));
                  navController.navigate(2131362643, bundle, NavOptionsBuilderKt.navOptions((Function1) new SwitchedCallback(15)));
               }
            } else {
               EvveMexModel evveMexModel = payload instanceof EvveMexModel ? (EvveMexModel)payload : null;
               if (evveMexModel == null) {
                  return Unit.INSTANCE;
               }
               NavController navController = fragment.getNavController();
               if (navController != null) {
                  Bundle bundle = BundleUtils.bundleOf(new Pair(TranslateEvveMexResultFragment.ARGUMENT_KEY, evveMexModel));
                  navController.navigate(2131362645, bundle, NavOptionsBuilderKt.navOptions((Function1) new SwitchedCallback(15)));
               }
            }

            // Atomically set the status back to NONE
            TranslateEvveMexViewModel viewModel = fragment.getViewModel();
            MutableStateFlow stateFlow;
            Object current;
            // Retries until no other writer changed the value between getValue and compareAndSet.
            // Other fields are copied from the value that was actually replaced.
            do {
               stateFlow = viewModel.state;
            } while (!stateFlow.compareAndSet(current = stateFlow.getValue(), TranslateState.copy$default((TranslateState)current, TranslateStatus.NONE, 0L, false, null, 4)));
         }

         return Unit.INSTANCE;
      }
   }
}
