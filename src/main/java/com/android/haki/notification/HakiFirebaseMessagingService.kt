package com.android.haki.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import install.referrer.TimberTagDelegate
import app.analytics.AnalyticsLogger
import java.net.URL

/**
 * Base FirebaseMessagingService xử lý Firebase Cloud Messaging (FCM) notifications
 * với hỗ trợ dialog popup và FIAM triggers.
 *
 * Apps có thể extend class này và override behaviors để customize.
 *
 * Features:
 * - Nhận FCM messages 
 * - Hiển thị dialog popup (lưu vào storage để hiển thị sau)
 * - Trigger FIAM events
 * - Hiển thị notification banner
 * - Track analytics events
 *
 * Usage:
 * ```xml
 * <service
 *     android:name="com.android.haki.notification.HakiFirebaseMessagingService"
 *     android:exported="false">
 *     <intent-filter>
 *         <action android:name="com.google.firebase.MESSAGING_EVENT" />
 *     </intent-filter>
 * </service>
 * ```
 *
 * Apps có thể override behavior:
 * ```kotlin
 * class MyFirebaseMessagingService : HakiFirebaseMessagingService() {
 *     override fun getNotificationIcon() = R.drawable.ic_custom
 *     override fun createPendingIntent() = customIntent
 *
 *     override fun handlePushNotification(remoteMessage: RemoteMessage) {
 *         // Custom logic: hiển thị dialog fragment thay vì show notification ngay
 *         // Hoặc skip không gọi super để hoàn toàn custom
 *     }
 * }
 * ```
 */
open class HakiFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        const val CHANNEL_ID = "haki_notification_channel"
        const val CHANNEL_NAME = "Haki Notifications"
        const val CHANNEL_DESCRIPTION = "Notifications from Haki platform"

        // FCM data keys
        const val KEY_TYPE = "type"
        const val KEY_TITLE = "title"
        const val KEY_DESCRIPTION = "description"
        const val KEY_URL = "url"
        const val KEY_IMAGE_URL = "image_url"
        const val KEY_FIAM_EVENT = "fiam_event"

        // Notification types
        const val TYPE_DIALOG = "dialog"
        const val TYPE_PUSH = "push"
    }

    private val log by TimberTagDelegate("HakiFirebaseMessaging")
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Override để customize notification icon.
     * Default: icon trong metadata, nếu không có thì dùng app launcher icon
     */
    open fun getNotificationIcon(): Int {
        return try {
            val appInfo = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )

            // Thử lấy custom notification icon từ meta-data trước
            val notificationIcon = appInfo.metaData?.getInt(
                "com.google.firebase.messaging.default_notification_icon",
                0
            ) ?: 0

            // Nếu có custom notification icon thì dùng
            if (notificationIcon != 0) {
                log.d("Sử dụng custom notification icon từ metadata: $notificationIcon")
                return notificationIcon
            }

            // Fallback về app icon
            val appIcon = appInfo.icon
            log.d("Sử dụng app launcher icon: $appIcon")
            appIcon
        } catch (e: Exception) {
            log.e("Lỗi khi lấy notification icon, sử dụng system default")
            android.R.drawable.ic_dialog_info
        }
    }

    /**
     * Override để customize pending intent when notification is clicked.
     * Default: mở launcher activity
     */
    open fun createPendingIntent(): PendingIntent {
        // Get launcher intent để mở app
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent().apply {
                // With no launcher activity, the intent names only the package.
                setPackage(packageName)
            }

        // NEW_TASK is needed to start an activity from outside an activity context. CLEAR_TASK
        // discards the existing task, so the app opens fresh.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, updated to the latest intent. Android 12+ requires a mutability flag.
        return PendingIntent.getActivity(
            this,
            0,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        log.i("FCM Token mới: $token")

        sendTokenToServer(token)

        // Cho phép apps custom xử lý token
        onTokenRefresh(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        log.i("Nhận được FCM message từ: ${remoteMessage.from}")
        log.d("Data payload: ${remoteMessage.data}")

        // Xử lý notification type
        when (remoteMessage.data[KEY_TYPE]) {
            TYPE_DIALOG -> handleDialogNotification(remoteMessage)
            else -> handlePushNotification(remoteMessage)
        }

        // Xử lý FIAM event trigger nếu có
        remoteMessage.data[KEY_FIAM_EVENT]?.let { event ->
            triggerFiamEvent(event)
        }

        // Track analytics
        trackNotificationReceived(remoteMessage)
    }

    /**
     * Xử lý notification dạng dialog popup.
     * Lưu dialog info vào SharedPreferences để show sau.
     */
    private fun handleDialogNotification(remoteMessage: RemoteMessage) {
        // Missing keys are stored as empty strings, so the pending flag is set even when every
        // field is blank.
        val title = remoteMessage.data[KEY_TITLE] ?: ""
        val description = remoteMessage.data[KEY_DESCRIPTION] ?: ""
        val url = remoteMessage.data[KEY_URL] ?: ""

        log.i("Lưu dialog notification: title=$title")
        NotificationStorage.log.d("Lưu dialog notification: title=$title")

        // Lưu dialog param vào SharedPreferences
        val prefs = getSharedPreferences("haki_notification_prefs", MODE_PRIVATE)
        // There is a single dialog slot: a newer dialog message overwrites the previous one.
        // apply() writes to disk asynchronously.
        val editor = prefs.edit()
        editor.putString("dialog_title", title)
        editor.putString("dialog_description", description)
        editor.putString("dialog_url", url)
        editor.putBoolean("has_pending_dialog", true)
        editor.apply()

        // Track analytics
        val params = ParametersBuilder()
        params.param("title", title)
        // Firebase parameters are strings here, so the flag is sent as "true" or "false".
        params.param("has_url", (url.isNotEmpty()).toString())
        AnalyticsLogger.logEvent("notification_dialog_saved", null, params.bundle)
    }

    /**
     * Xử lý push notification.
     * Hiển thị notification banner với support cho custom image từ URL.
     *
     * Override để hoàn toàn custom notification display:
     * ```kotlin
     * override fun handlePushNotification(remoteMessage: RemoteMessage) {
     *     // Custom logic của bạn, hoặc skip không gọi super
     *     // Ví dụ: hiển thị dialog fragment thay vì notification
     * }
     * ```
     */
    open fun handlePushNotification(remoteMessage: RemoteMessage) {
        // Data keys take precedence over the notification block. Title and body fall back to "",
        // while imageUrl may stay null.
        val title = remoteMessage.data[KEY_TITLE]
            ?: remoteMessage.notification?.title
            ?: ""
        val body = remoteMessage.data[KEY_DESCRIPTION]
            ?: remoteMessage.notification?.body
            ?: ""
        val imageUrl = remoteMessage.data[KEY_IMAGE_URL]
            ?: remoteMessage.notification?.imageUrl?.toString()

        // Cho phép apps hook vào trước khi show notification
        if (!onBeforeShowNotification(title, body, imageUrl, remoteMessage.data)) {
            return
        }

        // Hiển thị notification async
        scope.launch {
            // Runs in the coroutine, so this handler returns before the notification is posted.
            showNotification(title, body, imageUrl)
        }
    }

    /**
     * Callback trước khi hiển thị notification.
     * Apps có thể override để cancel notification.
     *
     * @return true để tiếp tục hiển thị, false để cancel
     */
    open fun onBeforeShowNotification(
        title: String,
        body: String,
        imageUrl: String?,
        data: Map<String, String>
    ): Boolean {
        // Default: luôn hiển thị
        return true
    }

    /**
     * Load bitmap từ URL.
     * Trả về null nếu không load được.
     */
    protected fun loadBitmapFromUrl(urlString: String): Bitmap? {
        return try {
            val url = URL(urlString)
            val connection = url.openConnection()
            // Returns null on any exception. decodeStream also returns null when the data is not
            // an image. The stream is closed either way.
            connection.getInputStream().use { input -> BitmapFactory.decodeStream(input) }
        } catch (e: Exception) {
            log.e(e, "Không thể load bitmap từ URL: $urlString")
            null
        }
    }

    /**
     * Hiển thị notification banner với support cho large image từ URL.
     */
    suspend fun showNotification(title: String, body: String, imageUrl: String?) {
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(getNotificationIcon())
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setContentIntent(createPendingIntent())

        // Load và set large image nếu có URL
        imageUrl?.let { url ->
            try {
                // A failed or undecodable image leaves the notification text-only rather than
                // dropping it.
                val bitmap = withContext(Dispatchers.IO) {
                    loadBitmapFromUrl(url)
                }

                bitmap?.let {
                    // Set large icon (hiển thị bên phải)
                    builder.setLargeIcon(it)

                    // Set big picture style (expand khi notification active)
                    builder.setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(it)
                            .bigLargeIcon(null as Bitmap?) // Hide large icon khi expanded
                    )
                }
            } catch (e: Exception) {
                log.e("Lỗi khi load hình ảnh notification: ${e.message}")
            }
        }

        // Show notification
        val notificationManager = NotificationManagerCompat.from(this)
        // When the user has disabled notifications, the built notification is dropped without
        // being posted.
        if (notificationManager.areNotificationsEnabled()) {
            // Keeps the low 32 bits of the millisecond clock, so the ID may be negative. Distinct
            // IDs stop messages from replacing each other, except for two posted in the same
            // millisecond.
            val notificationId = System.currentTimeMillis().toInt()
            notificationManager.notify(notificationId, builder.build())
        }
    }

    /**
     * Trigger FIAM event bằng cách log analytics event cùng tên.
     */
    private fun triggerFiamEvent(event: String) {
        log.i("Trigger FIAM event: $event")
        AnalyticsLogger.logEvent(event, null, ParametersBuilder().bundle)
    }

    /**
     * Callback khi FCM token refresh.
     * Apps có thể override để xử lý token (gửi lên server, etc.)
     */
    open fun onTokenRefresh(token: String) {
    }

    /**
     * Gửi token lên server. Hiện chưa làm gì.
     */
    private fun sendTokenToServer(token: String) {
    }

    /**
     * Track notification đã nhận.
     */
    private fun trackNotificationReceived(remoteMessage: RemoteMessage) {
        val params = ParametersBuilder()
        // A missing type is logged as "push", matching how onMessageReceived routes it.
        params.param("type", remoteMessage.data[KEY_TYPE] ?: TYPE_PUSH)
        // Checks only the data key, not notification.imageUrl, so it can differ from what
        // showNotification loads.
        params.param("has_image", (remoteMessage.data[KEY_IMAGE_URL] != null).toString())
        params.param("from", remoteMessage.from ?: "")
        AnalyticsLogger.logEvent("notification_received", null, params.bundle)
    }

    override fun onCreate() {
        super.onCreate()
        // Creates the channel before any message is handled. Creating an existing channel ID again
        // does not add a second channel.
        createNotificationChannel()
    }

    /**
     * Tạo notification channel (Android 8.0+).
     */
    private fun createNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26); older versions post without
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = CHANNEL_DESCRIPTION
            }

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
