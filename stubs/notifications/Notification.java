package notifications;

/**
 * Stand-in for RxJava's io.reactivex.internal.util.NotificationLite (R8's name Notification), an enum that no class
 * can take the place of: its COMPLETE marker. Nothing in the app creates it.
 */
public enum Notification {
    COMPLETE
}
