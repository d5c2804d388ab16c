package app.dorrinex;

import O8.x_2;
import O8.z_2;

/**
 * Hands the received scope to a started-lifecycle job and a resumed-lifecycle job, then completes
 * immediately.
 */
final public class StartObserversContinuation extends q7.h_2 implements x7.c_2 {

    public Object scope;

    final public DorriNexPlayerFragment fragment;

    public StartObserversContinuation(final DorriNexPlayerFragment dorriNexPlayerFragment, o7.d_2 completion) {
        super(2, completion);
        this.fragment = dorriNexPlayerFragment;
    }

    @Override
    public final o7.d_2 create(Object value, o7.d_2 completion) {
        final o7.d_2 anObject = new StartObserversContinuation(this.fragment, completion);
        ((StartObserversContinuation) anObject).scope = value;
        return anObject;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((StartObserversContinuation) create(o, (o7.d_2) o2)).invokeSuspend(k7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final p7.a_2 coroutineState = p7.a_2.COROUTINE_SUSPENDED;

        H.e_2.y(result);

        final x_2 coroutineScope = (x_2) scope;

        z_2.w(coroutineScope, null, null, new StartedLifecycleJob(fragment, null), 3);
        z_2.w(coroutineScope, null, null, new ResumedLifecycleJob(fragment, null), 3);

        return k7.n_2.a;
    }
}
