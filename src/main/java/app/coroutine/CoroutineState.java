package app.coroutine;

/** The decompiled suspend lambdas' name for kotlin.coroutines.intrinsics.CoroutineSingletons. */
public enum CoroutineState {
    COROUTINE_SUSPENDED
}
