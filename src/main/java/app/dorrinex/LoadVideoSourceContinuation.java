package app.dorrinex;

import R8.Z_2;

import app.callbacks2.LambdaHandler;

import com.norletor.dogtranslatorviews.data.model.DorriNexModel;

import app.player.PlayerController;

final public class LoadVideoSourceContinuation extends q7.h_2 implements x7.c_2 {

    final public DorriNexPlayerFragment fragment;

    public LoadVideoSourceContinuation(final DorriNexPlayerFragment dorriNexPlayerFragment, o7.d_2 continuation) {
        super(2, continuation);
        this.fragment = dorriNexPlayerFragment;
    }

    @Override
    public final o7.d_2 create(Object value, o7.d_2 completion) {
        return new LoadVideoSourceContinuation(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((LoadVideoSourceContinuation) create(o, (o7.d_2) o2)).invokeSuspend(k7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final p7.a_2 coroutineState = p7.a_2.COROUTINE_SUSPENDED;

        H.e_2.y(result);

        // With no model, the state and the source are left untouched. The player is then
        // initialized only if the state already holds a model.
        final DorriNexModel videoModel = (DorriNexModel) fragment.videoModelDelegate.getValue(DorriNexPlayerFragment.PROPERTIES[0], fragment);

        if (videoModel != null) {
            final DorriNexViewModel viewModel = fragment.getViewModel();
            // Compare-and-set loops: put the new video into the state and reset the progress
            Z_2 mutableState;
            Object currentState;
            // The compare-and-set retries if another writer changed the state between the read and
            // the write. copy$default keeps the fields not passed.
            do {
                mutableState = viewModel.mutableState;
                currentState = mutableState.h();
            } while (!mutableState.g(currentState, DorriNexUiState.copy$default((DorriNexUiState) currentState, videoModel, true, false, 4)));
            Z_2 mutableProgress;
            Object currentProgress;
            do {
                mutableProgress = viewModel.mutableProgress;
                currentProgress = mutableProgress.h();
            } while (!mutableProgress.g(currentProgress, new ProgressData(0L, 0L)));
            // The source is read back from the state, and a missing model or URL becomes an empty
            // source.
            DorriNexModel stateModel = ((DorriNexUiState) mutableState.h()).videoModel;
            String sourceUrl;
            if (stateModel == null || (sourceUrl = stateModel.getSourceUrl()) == null) {
                sourceUrl = "";
            }
            viewModel.player.setSource(sourceUrl);
        }

        final DorriNexViewModel viewModel = fragment.getViewModel();
        // This check runs whether or not a new model was set above.
        if (((DorriNexUiState) viewModel.mutableState.h()).videoModel != null) {
            LambdaHandler callback = new LambdaHandler(viewModel, 16);
            PlayerController.initialize(viewModel.player, true, callback, null, 60);
        }

        return k7.n_2.a;
    }
}
