package errors;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stand-in for an unidentified library helper that InternalUtils.sendRemoteLog uses to turn a
 * throwable into text; nothing in the app creates it. It gives the stack trace as printed.
 */
public final class ErrorText {
    private ErrorText() {
    }

    public static String stackTraceOf(Throwable error) {
        StringWriter writer = new StringWriter();
        error.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
