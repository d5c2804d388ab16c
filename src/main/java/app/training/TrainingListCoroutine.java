/*
 * Rebuilds the training screen's list from each list it receives. create binds the list to a fresh
 * instance, and invokeSuspend reads the fragment's binding and hands the list's withModels an
 * ActionDispatcher carrying selector 8, the list and the fragment.
 */
package app.training;

import app.callbacks2.ActionDispatcher;
import app.ui.binding.HomeScreenBinding;

import com.norletor.dogtranslatorviews.presentation.screens.training.TrainingFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class TrainingListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final TrainingFragment fragment;

    public TrainingListCoroutine(TrainingFragment trainingFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = trainingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TrainingListCoroutine trainingListCoroutine = new TrainingListCoroutine(this.fragment, continuation);
        trainingListCoroutine.input = obj;
        return trainingListCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a List throws ClassCastException before anything runs.
        TrainingListCoroutine trainingListCoroutine = (TrainingListCoroutine) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        trainingListCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.input;
        // The binding is cast to HomeScreenBinding, so any other binding type fails here.
        HomeScreenBinding homeScreenBinding = (HomeScreenBinding) this.fragment.getBinding();
        // A null binding skips the update and the list is not kept, so nothing is drawn until
        // another list arrives.
        if (homeScreenBinding != null) {
            homeScreenBinding.list.withModels(new ActionDispatcher(8, (Object) list, (Object) this.fragment));
        }
        return Unit.INSTANCE;
    }
}
