package H;

/** The decompiled suspend lambdas' name for kotlin.ResultKt (y = throwOnFailure). */
public final class e_2 {
    private e_2() {
    }

    public static void y(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
