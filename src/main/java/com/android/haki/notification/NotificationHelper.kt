package com.android.haki.notification

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import install.referrer.TimberTagDelegate

/**
 * Helper class for requesting notification permissions.
 *
 * Usage:
 * ```kotlin
 * NotificationHelper.requestNotificationPermission(this) {
 *     // Hiển thị rationale cho user
 * }
 * ```
 */
object NotificationHelper {
    /**
     * Permission results arrive in the activity's onRequestPermissionsResult with this request
     * code.
     */
    const val NOTIFICATION_PERMISSION_REQUEST_CODE = 1001
    private val log by TimberTagDelegate("NotificationHelper")

    /**
     * Request quyền thông báo một cách thông minh.
     *
     * @param activity Activity để request permission
     * @param onPermissionGranted Callback được gọi khi cần hiển thị rationale;
     * nếu null thì request permission trực tiếp
     */
    fun requestNotificationPermission(
        activity: Activity,
        onPermissionGranted: (() -> Unit)? = null
    ) {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Android < 13 không cần request runtime permission
            return
        }

        // Kiểm tra xem đã có quyền chưa
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED) {

            // Kiểm tra xem có nên show rationale không
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    android.Manifest.permission.POST_NOTIFICATIONS
                )) {
                log.i("Cần hiển thị rationale cho notification permission")

                // Despite its name, the callback runs only when a rationale should be shown, and
                // the permission is not requested in that case. The callback must request it
                // itself if needed.
                if (onPermissionGranted != null) {
                    onPermissionGranted()
                } else {
                    // With no callback, the permission is requested straight away even when a
                    // rationale is due.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                        NOTIFICATION_PERMISSION_REQUEST_CODE
                    )
                }

            } else {
                // Request permission trực tiếp
                log.i("Request notification permission")
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                    NOTIFICATION_PERMISSION_REQUEST_CODE
                )
            }
        } else {
            // Permission is already granted; no request is made and no callback runs.
            log.i("Đã có notification permission")
        }
    }
}
