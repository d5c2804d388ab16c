/*
 * Coroutine body that mirrors a ResultUiState onto the result screen by setting the play button's
 * selected state and the audio name. invoke builds a new instance through create, which holds the
 * state, and runs invokeSuspend on it at once. Each emitted state therefore gets its own instance.
 * The body changes nothing while the fragment's binding is null.
 */
package ui.translate;

import app.ui.binding.TranslateResultBinding;


import factories.ViewModelFactoryHolder;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import com.norletor.dogtranslatorviews.data.datasource.mediautils.mediamodel.AudioModel;
import com.norletor.dogtranslatorviews.presentation.screens.humantopetresult.TranslateHumanToPetResultFragment;

public final class AudioNameUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The ResultUiState stored by create and read back in invokeSuspend.
     */
    public Object value;
    public final TranslateHumanToPetResultFragment fragment;

    public AudioNameUpdate(TranslateHumanToPetResultFragment translateHumanToPetResultFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = translateHumanToPetResultFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AudioNameUpdate audioNameUpdate = new AudioNameUpdate(this.fragment, continuation);
        audioNameUpdate.value = obj;
        return audioNameUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AudioNameUpdate audioNameUpdate = (AudioNameUpdate) create((ResultUiState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        audioNameUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure; invoke always passes Unit, so this path
        // does not throw.
        ResultKt.throwOnFailure(obj);
        ResultUiState resultUiState = (ResultUiState) this.value;
        ViewModelFactoryHolder viewModelFactoryHolder = TranslateHumanToPetResultFragment.factory;
        TranslateResultBinding translateResultBinding = (TranslateResultBinding) this.fragment.binding;
        if (translateResultBinding != null) {
            // The button is selected exactly when the state says nothing is playing.
            translateResultBinding.playButton.setSelected(!resultUiState.isPlaying);
            AudioModel audioModel = resultUiState.audio;
            // With no audio model, the name is set to null text and is cleared.
            translateResultBinding.audioName.setText(audioModel != null ? audioModel.getName() : null);
        }
        return Unit.INSTANCE;
    }
}
