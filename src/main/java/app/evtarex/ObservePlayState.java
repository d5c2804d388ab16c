/*
 * Collector run for each UI state emission that starts or stops the flash and vibration job in
 * step with playback. The view model's vibrateJob field is the shared marker: null means no job. A
 * new job is launched only while it is null, so repeated playing emissions do not start
 * duplicates.
 */
package app.evtarex;

public final class ObservePlayState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * The emitted UI state, which create stores on the new instance for invokeSuspend to read.
     */
    public Object state;

    public final EvtaRexViewModel viewModel;

    public final kotlinx.coroutines.CoroutineScope scope;

    public ObservePlayState(EvtaRexViewModel evtaRexViewModel, kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = evtaRexViewModel;
        this.scope = coroutineScope;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ObservePlayState routine = new ObservePlayState(this.viewModel, this.scope, continuation);
        routine.state = obj;
        return routine;
    }

    @Override
    public final Object invoke(Object evtaRexUiState, Object continuation) {
        ObservePlayState routine = (ObservePlayState) create((UiState) evtaRexUiState, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        routine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        UiState state2 = (UiState) this.state;
        // Starts the flash and vibration job when playback begins, stops it when playback ends
        if (this.viewModel.vibrateJob == null && state2.isPlaying()) {
            EvtaRexViewModel evtaRexViewModel = this.viewModel;
            // The job receives this state snapshot, so its flash and vibrate choices are fixed at
            // launch; switch changes made during play do not reach it.
            VibrateOnEvent vibrateOnEvent = new VibrateOnEvent(state2, evtaRexViewModel, null);
            evtaRexViewModel.vibrateJob = coroutines.CoroutineDelays.launch(this.scope, null, null, vibrateOnEvent, 3);
        }
        // Cannot fire in the same call that launched the job, because that call saw isPlaying as
        // true.
        if (this.viewModel.vibrateJob != null && !state2.isPlaying()) {
            EvtaRexViewModel evtaRexViewModel2 = this.viewModel;
            evtaRexViewModel2.stopPlayback();
        }
        return kotlin.Unit.INSTANCE;
    }
}
