/*
 * Fetches the fragment's GalleryViewModel and launches GalleryStateEffect on that view model's own
 * scope with the IO dispatcher. create ignores the scope argument passed to invoke, so the
 * launched work is tied to the view model's lifetime rather than to the scope that started this
 * block.
 */
package app.ui.actions;

import androidx.lifecycle.ViewModelKt;

import com.norletor.dogtranslatorviews.presentation.screens.translategallery.TranslateGalleryFragment;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.CoroutineDelays;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class GalleryStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TranslateGalleryFragment fragment;

    public GalleryStateCollector(TranslateGalleryFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GalleryStateCollector(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        GalleryStateCollector collector = (GalleryStateCollector) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        GalleryViewModel uiState = (GalleryViewModel) fragment.viewModel.getValue();
        // Work launched on viewModelScope is cancelled only when the view model is cleared, so it
        // continues while the fragment's view is recreated.
        CoroutineDelays.launch(ViewModelKt.getViewModelScope(uiState), Dispatchers.getIO(), null, new GalleryStateEffect(uiState, null), 2);
        return Unit.INSTANCE;
    }

}
