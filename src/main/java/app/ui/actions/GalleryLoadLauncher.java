/*
 * Given a CoroutineScope, starts two child coroutines in it for the translate gallery: one runs
 * GalleryLoadSuspend and the other runs GalleryRefreshSuspend. create keeps the scope in a field,
 * and invoke calls invokeSuspend on the new instance, which launches both and returns without
 * waiting for either.
 */
package app.ui.actions;

import com.norletor.dogtranslatorviews.presentation.screens.translategallery.TranslateGalleryFragment;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.CoroutineDelays;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class GalleryLoadLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TranslateGalleryFragment fragment;
    public Object scope;

    public GalleryLoadLauncher(TranslateGalleryFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GalleryLoadLauncher launcher = new GalleryLoadLauncher(fragment, continuation);
        launcher.scope = obj;
        return launcher;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        GalleryLoadLauncher launcher = (GalleryLoadLauncher) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Both launches go into the same scope, so they run concurrently and are cancelled
        // together with it. The order of these two lines sets only which one starts first.
        CoroutineDelays.launch(coroutineScope, null, null, new GalleryLoadSuspend(fragment, null), 3);
        CoroutineDelays.launch(coroutineScope, null, null, new GalleryRefreshSuspend(fragment, null), 3);
        return Unit.INSTANCE;
    }

}
