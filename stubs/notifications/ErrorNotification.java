package notifications;

/**
 * Stand-in for RxJava's package-private NotificationLite.ErrorNotification (R8's name ErrorNotification), which no
 * public API offers: it carries the error. Nothing in the app creates it.
 */
public final class ErrorNotification {
    public final Throwable error;

    public ErrorNotification(Throwable error) {
        this.error = error;
    }
}
