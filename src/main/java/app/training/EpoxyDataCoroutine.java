/*
 * Pushes each list it is handed into the training fragment's Epoxy controller. invoke binds the
 * list to a fresh instance through create and runs invokeSuspend right away, which finishes
 * without suspending.
 */
package app.training;

import com.airbnb.epoxy.TypedEpoxyController;
import com.norletor.dogtranslatorviews.presentation.screens.training.TrainingFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Coroutine para atualizar dados do Epoxy.
 */
public final class EpoxyDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final TrainingFragment fragment;

    public EpoxyDataCoroutine(TrainingFragment trainingFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = trainingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EpoxyDataCoroutine epoxyDataCoroutine = new EpoxyDataCoroutine(this.fragment, continuation);
        epoxyDataCoroutine.input = obj;
        return epoxyDataCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per call keeps one emission's input from leaking into another; a first
        // argument that is not a List fails here with ClassCastException.
        EpoxyDataCoroutine epoxyDataCoroutine = (EpoxyDataCoroutine) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        epoxyDataCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke always passes Unit, so this only throws when the coroutine is resumed with a
        // failed Result.
        ResultKt.throwOnFailure(obj);
        List items = (List) this.input;
        TypedEpoxyController typedEpoxyController = this.fragment.getAdapter();
        // With no adapter yet, the list is dropped rather than kept for later, so nothing shows
        // until another list arrives.
        if (typedEpoxyController != null) {
            typedEpoxyController.setData(items);
        }
        return Unit.INSTANCE;
    }
}
