package app.ad

import app.callbacks.AdVisitorCallbackFactory
import app.core.DefaultAdEventListener
import app.loading.SlotLoadResultHook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Slot chứa thông tin load cho 1 lần load ad duy nhất
 */
class AdSlot(
    val pool: AdPool,
    adRequest: AdRequest,
) {
    /**
     * Quảng cáo đang được tải hoặc đã tải xong
     */
    @Volatile
    var loadResult: AdSession? = null

    /**
     * Thời điểm quảng cáo đã được tải xong
     */
    var loadedTime = 0L

    /**
     * Slot đang được tải
     */
    val isLoading = AtomicBoolean(false)

    val loadJob = SupervisorJob()

    val timeout = 1000L

    /**
     * Tải quảng cáo xong, hoặc nếu quảng cáo đã tải xong thì callback ngay
     */
    fun awaitLoaded(timeoutMillis: Long, onLoaded: (AdSession) -> Unit) {
        // Read the volatile field once so the null check and the callback use the same session.
        val loadResult1 = loadResult
        if (loadResult1 != null) {
            onLoaded(loadResult1)
            return
        }

        // Not loaded yet, so wait in a new Main-dispatcher scope; onLoaded then runs on the main
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            // Chờ slot load xong, quá thời gian thì trả về session lỗi TIMEOUT
            withTimeoutOrNull(timeoutMillis) { loadJob.join() }
            // loadResult is read again after the wait; if it is still null, callers get a new
            // session marked TIMEOUT.
            onLoaded(loadResult ?: AdSession(pool).also { it.failReason = AdFailureReason.TIMEOUT })
        }
    }

    var state = 0

    init {
        // Loading starts as soon as the slot is constructed.
        load(adRequest)
    }

    /**
     * Kiểm tra slot còn dùng được không
     * - Đang tải thì trả true
     * - Đã có kết quả nhưng load thất bại thì trả false
     * - Đã load xong quá 45 phút thì trả false
     */
    fun isReady(): Boolean {
        // A slot that is still loading counts as ready, so it is kept rather than replaced.
        if (isLoading.get()) return true
        if (loadResult != null) {
            val session = loadResult!!
            if (!session.isLoaded) return false
        }
        val curr = System.currentTimeMillis()
        val loaded = loadedTime
        // Quảng cáo đã load quá 45 phút thì không còn sẵn sàng
        if (loaded <= 0L || curr - loaded >= 2700000L) return false
        return true
    }

    @get:JvmName("isReadyNow")
    val isReady: Boolean
        get() = isReady()

    override fun toString(): String = "Slot(isLoading=$isLoading, loadResult=$loadResult, loadedTime=$loadedTime)"

    /**
     * Kích hoạt slot tải quảng cáo
     */
    fun load(adRequest: AdRequest) {
        // Only the caller that flips isLoading from false to true starts a load; calls made while
        // it is true do nothing.
        if (isLoading.compareAndSet(false, true)) {
            pool.loadAd(
                adRequest,
                AdListeners.compose(
                    AdListeners.compose(
                        AdSessionListener(),
                        arrayOf<AdEventListener>(DefaultAdEventListener()),
                        AdVisitorCallbackFactory(18),
                    ),
                    arrayOf<AdEventListener>(),
                    SlotLoadResultHook(this, pool, adRequest, 4),
                ),
            )
        }
    }

}
