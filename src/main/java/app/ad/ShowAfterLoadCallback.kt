/*
 * Receives the loaded or failed session from AdSlot.awaitLoaded and either shows the ad or ends
 * the request. On success, it attaches the caller's listener together with a mode-0
 * AdVisitorCallback so that show failure and dismissal reach onCompleted, then runs
 * AdShowRunnable. On failure, the session goes straight to onCompleted.
 */
package app.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import install.referrer.infoString as logInfo
import install.referrer.verboseString as logVerbose
import app.show.AdShowRunnable
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Callback được gọi khi slot load xong (thành công hoặc thất bại)
 */
class ShowAfterLoadCallback(
    private val adHolder: Ref.ObjectRef<AdSlot?>,
    private val ad: FullscreenAd,
    private val adRequest: AdRequest,
    private val listener: AdEventListener,
    private val onCompleted: (AdSession) -> Unit,
    private val activity: Activity,
) : (AdSession) -> Unit {

    override fun invoke(session: AdSession) {
        val adHolder = adHolder
        logInfo("show(): load xong, tiếp tục chờ dialog hiện đủ thời gian, slot: ${adHolder.element} -> $session", ad.log)
        session.request = adRequest

        AdListeners.add(
            session.listeners,
            AdListeners.compose(
                listener,
                arrayOf(),
                AdVisitorCallback(activity, onCompleted, session, 0),
            ),
        )
        val timing = ad.timing
        if (session.isLoaded) {
            val show = AdShowRunnable(
                ad,
                activity,
                session,
                1,
            )
            // Đợi dialog loading hiện đủ 400ms rồi mới show ad
            val delayMillis = if (timing.dialog != null) {
                (400L - timing.startMark.elapsedNow().inWholeMilliseconds).coerceAtLeast(0L)
            } else {
                0L
            }
            // Example: a dialog shown 150 ms ago gives a 250 ms wait. A dialog shown 500 ms ago
            // gives -100, which is coerced to 0, so the ad shows at once.
            if (delayMillis > 0L) {
                Handler(Looper.getMainLooper()).postDelayed({ show() }, delayMillis)
            } else {
                show()
            }
        } else {
            logVerbose("load ad thất bại, kết thúc tiến trình $session", ad.log)
            logInfo("load thất bại: ${session.failReason}", ad.log)
            // A timed-out slot may still finish loading, so it is handed back through a zero
            // delay, which puts it in the pool immediately.
            if (session.failReason == AdFailureReason.TIMEOUT) {
                // Trả slot về pool để dùng lại khi load xong
                ad.returnSlotAfterDelay(
                    adHolder.element as AdSlot,
                    0.toDuration(DurationUnit.SECONDS),
                )
            }
            timing.dismiss()
            // The caller receives the failed session itself, after the loading state has been
            // dismissed.
            onCompleted(session)
        }
    }

}
