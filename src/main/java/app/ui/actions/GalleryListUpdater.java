/*
 * Receives the latest gallery item list as a coroutine block and redraws the fragment's recycler
 * panel from it. create stores the list in items on a fresh instance, invoke runs invokeSuspend on
 * that instance, and invokeSuspend switches between the placeholder and the list and then rebuilds
 * the list models. Both steps read fragment.binding and skip when it is null, so an update that
 * arrives with no view bound changes nothing.
 */
package app.ui.actions;

import com.norletor.dogtranslatorviews.presentation.screens.translategallery.TranslateGalleryFragment;

import java.util.List;

import app.callbacks2.ActionDispatcher;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.binding.RecyclerPanelBinding;
import app.util.AnalyticsPluginBridge;

public final class GalleryListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TranslateGalleryFragment fragment;
    public Object items;

    public GalleryListUpdater(TranslateGalleryFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GalleryListUpdater updater = new GalleryListUpdater(fragment, continuation);
        // The list is kept in a field because invokeSuspend receives only Unit, not the original
        // argument.
        updater.items = obj;
        return updater;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        GalleryListUpdater updater = (GalleryListUpdater) create(list, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List items = (List) this.items;
        // The placeholder image and label show only for an empty list.
        RecyclerPanelBinding binding = ((RecyclerPanelBinding) fragment.binding);
        if (binding != null) {
            // For an empty list the image and label become visible and the list is hidden; for
            // three items it is the reverse.
            AnalyticsPluginBridge.setVisible(binding.image, items.isEmpty());
            AnalyticsPluginBridge.setVisible(binding.label, items.isEmpty());
            AnalyticsPluginBridge.setVisible(binding.list, !items.isEmpty());
        }
        RecyclerPanelBinding listBinding = ((RecyclerPanelBinding) fragment.binding);
        if (listBinding != null) {
            // The model builder gets the same list that decided visibility, so the shown rows and
            // the placeholder state agree.
            listBinding.list.withModels(new ActionDispatcher(11, items, fragment));
        }
        return Unit.INSTANCE;
    }

}
