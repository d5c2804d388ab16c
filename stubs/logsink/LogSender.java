package logsink;

import android.os.Handler;

/**
 * Stand-in for the remote debugger's log sender (R8's name LogSender), which its stand-in does not
 * offer; nothing in the app creates it. It holds the handler it posts on.
 */
public final class LogSender {
    public static final Object LOCK = new Object();

    public final Handler handler;

    public LogSender(Handler handler) {
        this.handler = handler;
    }
}
