package zerobranch.androidremotedebugger.source.models;

/** Stand-in for the remote debugger's log entry (not served): it holds the values given. */
public final class LogModel {
    public final String level;
    public final String tag;
    public final String message;
    public final long time;

    public LogModel(String level, String tag, String message, long time) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.time = time;
    }
}
