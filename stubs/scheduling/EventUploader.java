package scheduling;

import persistence.SqlEventStore;

/**
 * Stand-in for datatransport's Uploader (R8's name EventUploader), whose event store no public
 * API offers; nothing in the app creates it.
 */
public final class EventUploader {
    public final SqlEventStore eventStore;

    public EventUploader(SqlEventStore eventStore) {
        this.eventStore = eventStore;
    }
}
