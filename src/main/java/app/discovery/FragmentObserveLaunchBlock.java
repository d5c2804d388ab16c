package app.discovery;

/**
 * Suspend block that takes a coroutine scope and passes it, with a new LifecycleStartLauncher, to
 * w().
 */
public final class FragmentObserveLaunchBlock extends q7.h_2 implements x7.c_2 {
    public final GameClickerFragment fragment;

    public FragmentObserveLaunchBlock(GameClickerFragment fragment, o7.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final o7.d_2 create(Object obj, o7.d_2 continuation) {
        FragmentObserveLaunchBlock lifecycleObserveLaunchBlock = new FragmentObserveLaunchBlock(this.fragment, continuation);
        // The scope given to create() is kept so that invokeSuspend can pass it on.
        lifecycleObserveLaunchBlock.scope = obj;
        return lifecycleObserveLaunchBlock;
    }

    public Object scope;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        FragmentObserveLaunchBlock suspendLambda = (FragmentObserveLaunchBlock) create((O8.x_2) obj, (o7.d_2) continuation);
        k7.n_2 unit = k7.n_2.a;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        p7.a_2 suspended = p7.a_2.COROUTINE_SUSPENDED;
        H.e_2.y(obj);
        // The block returns unit straight after this call and never suspends itself.
        O8.z_2.w((O8.x_2) scope,
            null, null,
            new LifecycleStartLauncher(fragment, null),
            3);
        return k7.n_2.a;
    }
}
