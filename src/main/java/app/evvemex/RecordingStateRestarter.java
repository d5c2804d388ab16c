/*
 * Coroutine body that restarts recording in the view model. It cancels any RecordingTask job still
 * held and atomically moves the state to IS_RECORDING. It then launches a new RecordingTask in the
 * scope captured by create and stores the resulting job.
 */
package app.evvemex;

import concurrency.CoroutineDelays;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RecordingStateRestarter extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The CoroutineScope passed to create; the new recording job is launched in it.
    */
   public Object scope;
   public final TranslateEvveMexViewModel viewModel;

   public RecordingStateRestarter(TranslateEvveMexViewModel translateEvveMexViewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = translateEvveMexViewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      RecordingStateRestarter recordingStateRestarter = new RecordingStateRestarter(this.viewModel, completion);
      recordingStateRestarter.scope = value;
      return (Continuation)recordingStateRestarter;
   }

   @Override
   public final Object invoke(Object input, Object continuation) {
      return ((RecordingStateRestarter)this.create((CoroutineScope)input, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      CoroutineScope launchScope = (CoroutineScope)this.scope;
      TranslateEvveMexViewModel translateEvveMexViewModel = this.viewModel;
      // Cancelling the earlier job keeps at most one RecordingTask tracked by the view model.
      Job previousJob = translateEvveMexViewModel.job;
      if (previousJob != null) {
         previousJob.cancel(null);
      }

      // Cleared so the field holds no cancelled job while the state is being switched.
      translateEvveMexViewModel.job = null;
      // Atomically switch the status to IS_RECORDING
      MutableStateFlow stateFlow;
      Object current;
      do {
         // Compare-and-set retry loop: if another writer changes the state between read and write,
         // the copy is rebuilt from the newer value.
         stateFlow = translateEvveMexViewModel.state;
      } while (!stateFlow.compareAndSet(current = stateFlow.getValue(), TranslateState.copy$default((TranslateState)current, TranslateStatus.IS_RECORDING, 0L, false, null, 12)));
      // Stored so the next restart can cancel this job.
      translateEvveMexViewModel.job = CoroutineDelays.launch$default(launchScope, null, null, new RecordingTask(translateEvveMexViewModel, null), 3);
      return Unit.INSTANCE;
   }
}
