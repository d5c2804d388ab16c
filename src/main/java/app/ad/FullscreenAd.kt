/*
 * Shows a fullscreen ad by taking a ready slot from the pool or starting a new one, optionally
 * showing a loading dialog, and then waiting for the slot to load before handing over to
 * ShowAfterLoadCallback. A request is turned away with a failed session in three cases: the
 * activity is gone, any fullscreen ad is already showing, or this instance already has a dialog
 * pending. AdVisitorCallback resets the shared showing flag on dismissal. The timing fields dialog
 * and startMark carry per-instance state into ShowAfterLoadCallback.
 */
package app.ad

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.ads.AnalyticsHolder
import app.analytics.AnalyticsLogger
import appcontext.appContext
import app.context.findActivity
import app.context.isActivityAlive
import ads.HakiAds
import app.dialog.LoadingDialog
import install.referrer.TimberTagDelegate as LogDelegate
import install.referrer.debugTree as logDebug
import install.referrer.infoString as logInfo
import install.referrer.warnString as logWarning
import app.timing.ShowLoadingState
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import timber.log.Timber
import kotlin.jvm.internal.Ref
import kotlin.time.TimeSource

/**
 * Base cho quảng cáo toàn màn hình: lấy slot từ pool, hiện dialog loading rồi show ad khi slot load xong.
 */
abstract class FullscreenAd(unitId: String) : AdPool(unitId), FullscreenShowable {

    /**
     * The flag lives in the companion object, so a single flag is shared by all fullscreen ads of
     * every subclass.
     */
    companion object {
        /**
         * Cờ đánh dấu đang có 1 ad toàn màn hình được show.
         */
        val showing = ShowingFlag()

        /**
         * Returns the same object as showing, under another name.
         */
        val adLock: ShowingFlag
            get() = showing
    }

    override val log: Timber.Tree by LogDelegate("HakiFullscreenBase")

    private val self = this

    /**
     * This state is per instance. A non-null dialog marks a show in progress for this ad only, and
     * startMark is read later to time the loading dialog.
     */
    val timing = ShowLoadingState(4, false).also { it.startMark = TimeSource.Monotonic.markNow() }

    /**
     * Lấy slot load sẵn (hoặc tạo slot mới) rồi show ad khi slot load xong.
     */
    override fun show(
        context: Context?,
        request: AdRequest,
        listener: AdEventListener,
        onCompleted: (AdSession) -> Unit,
    ) {
        // Falls back to the current activity when no context is given or when no activity can be
        // found from it.
        val activity = context?.let { findActivity(it) } ?: AnalyticsHolder.currentActivity()
        logDebug(
            log,
            "show activity: $activity, request: $request, listener: $listener",
        )

        val show = self
        if (activity == null || !isActivityAlive(activity)) {
            logInfo("activity đã bị huỷ,  không xử lí lần request này: $activity", log)
            onCompleted(
                AdSession(show).also {
                    it.failReason = AdFailureReason.ACTIVITY_KILLED
                    it.request = request
                },
            )
            return
        }

        // Đã có ad show, bỏ request load
        if (showing.get()) {
            logWarning("đang có 1 ad khác đang show, không xử lí lần request này", log)
            onCompleted(
                AdSession(show).also {
                    it.failReason = AdFailureReason.SHOW_IGNORED_BY_OTHER
                    it.request = request
                },
            )
            return
        }
        val timing = timing
        if (timing.dialog != null) {
            // Đang có ad khác chuẩn bị show, bỏ qua yêu cầu này
            logWarning("đang có 1 ad khác chuẩn bị show, không xử lí lần request này", log)
            onCompleted(
                AdSession(show).also {
                    it.failReason = AdFailureReason.SHOW_IGNORED_BY_OTHER
                    it.request = request
                },
            )
            return
        }

        // Đặt ref do khi tạo ShowAfterLoadCallback cần ref lưu dùng
        val adHolder = Ref.ObjectRef<AdSlot?>()
        // The polled slot leaves the queue. If it is not ready, it is replaced below and is not
        // returned to the pool.
        val slot = pollAdSlot()
        adHolder.element = slot

        // Tạo slot mới nếu slot load sẵn không sẵn sàng
        if (slot == null || !slot.isReady()) {
            logInfo(
                "show(): slot load sẵn không hợp lệ, load ad mới. slot không hợp lệ: (${adHolder.element})",
                log,
            )

            // The new slot starts loading in its init with the caller's request, not with a
            // default AdRequest.
            adHolder.element = AdSlot(this, request)
        }

        // Hiện dialog loading nếu request yêu cầu
        val dialog: LoadingDialog? = when (request.loadingStyle) {
            ShowLoadingDialog -> LoadingDialog(activity)
            NoLoadingDialog -> null
        }
        // With NoLoadingDialog this stays null, so the pending-show check above does not block
        // another request on this ad.
        timing.dialog = dialog
        if (dialog != null) {
            try {
                dialog.show()
            } catch (e: Throwable) {
                if (HakiAds.isDebug()) {
                    Toast.makeText(appContext(), e.message, Toast.LENGTH_SHORT).show()
                }
                val message = "runFaulty $timing"
                val bundle = ParametersBuilder().bundle
                val logMessage = AnalyticsLogger.buildMessage(bundle, message)
                Firebase.crashlytics.log(logMessage)
                Timber.v(logMessage)
                Timber.e(e, message)
                Firebase.crashlytics.recordException(e)
                for (errorListener in AnalyticsLogger.listeners) {
                    errorListener.onError(message, e, bundle)
                }
            }
        }
        // The mark is restarted after the dialog appears, so ShowAfterLoadCallback measures its
        // 400 ms minimum from this point.
        timing.startMark = TimeSource.Monotonic.markNow()
        logInfo("show(): Chờ slot load xong", log)
        // The slot is non-null here: it is either the polled slot or the one created above.
        adHolder.element!!
            .awaitLoaded(
                request.timeoutMillis,
                ShowAfterLoadCallback(
                    adHolder,
                    this,
                    request,
                    listener,
                    onCompleted,
                    activity,
                ),
            )
    }

    abstract fun showAd(activity: Activity, session: AdSession)
}
