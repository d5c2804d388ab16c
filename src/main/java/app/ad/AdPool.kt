/*
 * Keeps a queue of preloaded ad slots for one ad unit and tops it up to a size chosen by ad type,
 * so a later show can take a slot that is already loading or loaded. Each new AdSlot starts
 * loading from its own init, so adding a slot to the queue is what starts a load. refillAdPool
 * drops stale slots first and then adds the missing ones. pollAdSlot takes slots from the head of
 * the queue and putAdSlot adds them at the tail. returnSlotAfterDelay defers putAdSlot to a
 * coroutine on Dispatchers.Default, and the concurrent queue lets these calls come from different
 * threads.
 */
package app.ad

import app.analytics.AnalyticsLogger
import app.callbacks.AdVisitorCallbackFactory
import app.config.HakiConfig
import install.referrer.infoString as logInfo
import install.referrer.verboseString as logVerbose
import install.referrer.warnString as logWarning
import app.util.launchSafely
import com.android.haki.ads.base.AdType
import com.google.firebase.analytics.ParametersBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import timber.log.Timber
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.time.Duration

abstract class AdPool(
    override val unitId: String,
) : AdShowRequest {

    val pool = ConcurrentLinkedQueue<AdSlot>()

    override fun refillAdPool() {
        // While disabledUntil is still in the future, no slots are added. With its starting value
        // of 0, this check never blocks.
        if (System.currentTimeMillis() < disabledUntil) {
            logInfo("refillAdPool(): Disabled do consecutive failures. Will re-enable at $disabledUntil", log)
            return
        }
        logVerbose("refillAdPool(): pool size ${pool.size}", log)
        purgeAdPool()

        // The poolSize field is -1, so takeIf yields null and the size comes from the ad type.
        // Native and fullscreen types read HakiConfig, while banner types and EMPTY get 0.
        val poolSize = poolSize.takeIf { it >= 0 }
            ?: when (type()) {
                AdType.NATIVE -> HakiConfig.poolSizeNative.toLong()
                AdType.BANNER,
                AdType.BANNER_ADAPTIVE,
                AdType.BANNER_ADAPTIVE_RECTANGLE,
                AdType.BANNER_COLLAPSIBLE_TOP,
                AdType.BANNER_COLLAPSIBLE_BOTTOM,
                AdType.EMPTY,
                -> 0L

                AdType.INTERSTITIAL,
                AdType.APP_OPEN,
                AdType.REWARDED,
                -> HakiConfig.poolSizeFullscreen.toLong()
            }

        // BannerProvider không load sẵn slot nào
        val maxPoolSize = if (this is BannerProvider) 0L else poolSize
        if (pool.size < maxPoolSize) {
            // The loop adds exactly the missing count. For example, with 1 slot and a target of 3,
            // i takes the values 1 and 2, so two new slots are queued.
            for (i in pool.size.toLong() until maxPoolSize) {
                pool.add(AdSlot(this, AdRequest()))
            }

            logVerbose(
                "refillAdPool(): pool thiếu ${maxPoolSize - pool.size}, load thêm, slots: $pool",
                log,
            )
        } else {
            logVerbose(
                "refillAdPool(): pool đủ $maxPoolSize, không cần load thêm, size: ${pool.size}, slots: $pool",
                log,
            )
        }
    }

    val poolSize = -1L

    /**
     * Lấy ra 1 slot từ pool.
     */
    fun pollAdSlot(): AdSlot? {
        // Stale slots are purged first so that the caller is not handed one. The method returns
        // null when the queue is empty.
        purgeAdPool()
        val slot = pool.poll()
        logVerbose("pollAdSlot(): lấy ra slot ad - slot: $slot, pool: $pool", log)
        return slot
    }

    val maxConsecutiveFailures = 2L
    val refillIntervalMillis = 60000L

    /**
     * Thời điểm load ad được bật lại.
     */
    var disabledUntil = 0L
    var failureCount = 0L

    abstract val log: Timber.Tree

    fun purgeAdPool() {
        logVerbose(
            "purgeAdPool(): trước khi clear, số lượng: ${pool.size}, thành phần: $pool",
            log,
        )
        val isStale = AdVisitorCallbackFactory(19)
        // Every slot for which the callback returns true is removed. The cast throws if the
        // callback returns anything other than a Boolean.
        pool.removeIf { isStale(it) as Boolean }
        logVerbose(
            "purgeAdPool(): Sau khi clear, số lượng: ${pool.size}, thành phần: $pool",
            log,
        )
    }

    /**
     * Trả về slot còn chưa sử dụng về pool load
     */
    fun putAdSlot(slot: AdSlot) {
        pool.add(slot)
        AnalyticsLogger.logEvent("hk_ad_collected", null, ParametersBuilder().bundle)
        logWarning("putAdSlot(): thu hồi slot chưa dùng về loader, tăng kích thước pool lên ${pool.size}", log)
    }

    /**
     * Trả slot về pool ad sau delay
     */
    fun returnSlotAfterDelay(slot: AdSlot, delay: Duration): Job {
        // A zero delay puts the slot back at once and returns a fresh Job that tracks no work.
        if (delay.inWholeMilliseconds == 0L) {
            putAdSlot(slot)
            return Job()
        }

        return CoroutineScope(Dispatchers.Default).launchSafely {
            DelayedSlotReturn(delay, this@AdPool, slot)
        }
    }

    override fun toString(): String = "${this::class.simpleName}($unitId)"

    abstract fun loadAd(request: AdRequest, callback: AdLoadCallback)
}
