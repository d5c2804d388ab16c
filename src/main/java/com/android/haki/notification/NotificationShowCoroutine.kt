package com.android.haki.notification

/**
 * Coroutine helper for showing a notification.
 */
internal suspend fun showNotificationCoroutine(
    service: HakiFirebaseMessagingService,
    title: String,
    body: String,
    urlImage: String
) {
    // Does not switch dispatcher; runs in the caller's coroutine context.
    service.showNotification(title, body, urlImage)
}
