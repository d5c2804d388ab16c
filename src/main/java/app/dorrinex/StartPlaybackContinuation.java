package app.dorrinex;

import O8.v_2;
import O8.x_2;
import O8.z_2;

import handlers.ErrorHandlerAdapter;

/**
 * Hands the received scope to two collectors and returns at once without waiting for them.
 */
public final class StartPlaybackContinuation extends q7.h_2 implements x7.c_2 {

    public Object scope;

    public final DorriNexPlayerFragment fragment;

    public StartPlaybackContinuation(final DorriNexPlayerFragment dorriNexPlayerFragment, o7.d_2 completion) {
        super(2, completion);
        this.fragment = dorriNexPlayerFragment;
    }

    @Override
    public final o7.d_2 create(Object value, o7.d_2 completion) {
        final o7.d_2 anObject = new StartPlaybackContinuation(this.fragment, completion);
        ((StartPlaybackContinuation) anObject).scope = value;
        return anObject;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((StartPlaybackContinuation) create(o, (o7.d_2) o2)).invokeSuspend(k7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p7.a_2 coroutineState = p7.a_2.COROUTINE_SUSPENDED;

        H.e_2.y(result);

        final x_2 coroutineScope = (x_2) scope;
        z_2.w(coroutineScope, null, null, new PlaybackFlowCollector(fragment, null), 3);
        // Only the seek collector gets an ErrorHandlerAdapter in its context. The playback
        // collector above gets none.
        z_2.w(coroutineScope, new ErrorHandlerAdapter(v_2.a, 6), null, new SeekFlowCollector(fragment, null), 2);

        return k7.n_2.a;
    }
}
