package common;

/** The decompiled suspend lambdas' name for kotlin.ResultKt.throwOnFailure. */
public final class CoroutineHelpersKt {
    private CoroutineHelpersKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
