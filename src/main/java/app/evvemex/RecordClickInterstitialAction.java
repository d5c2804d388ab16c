/*
 * Coroutine body that, when run in a scope, requests an interstitial ad under the record-click
 * tag. The fragment is bound to a new RecordAfterAdHandler. The scope passed in is not kept,
 * because the body never uses it.
 */
package app.evvemex;

import tracking.AdEventTracker;

import kotlinx.coroutines.CoroutineScope;


import com.android.haki.ads.base.AdType;
import com.norletor.dogtranslatorviews.presentation.screens.translatepettohuman.TranslateEvveMexFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows an interstitial ad for the record button click. The result goes to RecordAfterAdHandler
 * with 1, while the rewarded unlock uses 0.
 */
public final class RecordClickInterstitialAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TranslateEvveMexFragment fragment;

   public RecordClickInterstitialAction(TranslateEvveMexFragment tranFragment, Continuation completion) {
      super(2, completion);
      this.fragment = tranFragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is the CoroutineScope; it is dropped since invokeSuspend does not read
      // it.
      return (Continuation)(new RecordClickInterstitialAction(this.fragment, completion));
   }

   @Override
   public final Object invoke(Object input, Object continuation) {
      return ((RecordClickInterstitialAction)this.create((CoroutineScope)input, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows the failure if the coroutine was resumed with one.
      ResultKt.throwOnFailure(result);
      AdType adType = AdType.INTERSTITIAL;
      RecordAfterAdHandler handler = new RecordAfterAdHandler(this.fragment, 1);
      // Nothing here suspends, so the body returns Unit right after this call.
      AdEventTracker.show$default("scTranslateEvveMex_Record_CLICK", adType, handler, 4);
      return Unit.INSTANCE;
   }
}
