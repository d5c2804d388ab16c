package q7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import o7.d_2;

/** The decompiled suspend functions' name for kotlin.coroutines.jvm.internal.ContinuationImpl. */
public abstract class c_2 extends ContinuationImpl {

    protected c_2(d_2 completion) {
        super(d_2.unwrap(completion));
    }
}
