/*
 * Singleton that holds the shared state of the remote flags. It keeps the per-key listeners, the
 * registry of property delegates filled by provideDelegate, and the lazily obtained preferences.
 * Its init runs on first access to the object. The init applies default Remote Config settings,
 * starts fetchAndActivate, and on API 26 and above registers the realtime listener.
 */
package app.ui.flags

import debug.ads.AdsDebugCallbacks
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import appcontext.AppContextHolder
import install.referrer.TimberTagDelegate
import timber.log.Timber

object RemoteManager {
    val log: Timber.Tree by TimberTagDelegate("RemoteManager")
    
    /**
     * Each listener is called with the key that SyncRemoteConfigJob has just processed.
     */
    val listeners = ArrayList<(String?) -> Any?>()
    /**
     * Keyed by flag key, so a second delegate with the same key replaces the first. Iteration
     * follows insertion order.
     */
    val registry = LinkedHashMap<String, RemoteProperty<*>>()
    /**
     * Lazy, so Injector.shared() is first called on the first flag read, write or sync, not when
     * the object is created.
     */
    val preferences: Lazy<SharedPreferences> = lazy { Injector.shared() }

    val instance: RemoteManager get() = this

    /**
     * The application context lives in AppContextHolder; setting it here also starts RemoteManager.
     */
    var context: Context?
        get() = AppContextHolder.context
        set(value) { AppContextHolder.context = value }

    fun logger(): Timber.Tree = log
    
    init {
        val remoteConfig = Firebase.remoteConfig
        log.i("Remote config đang khởi tạo... ")
        // An empty builder leaves every setting at the library's defaults.
        val settings = remoteConfigSettings { }
        remoteConfig.setConfigSettingsAsync(settings)
        // Until values are active, reads fall back to preferences; a successful fetch copies the
        // registered keys into them.
        remoteConfig.fetchAndActivate().addOnCompleteListener(AdsDebugCallbacks(1)).addOnFailureListener(AdsDebugCallbacks(2))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            log.i("Android ${Build.VERSION.SDK_INT} >= 26 (Oreo), đăng ký realtime config updates")
            remoteConfig.addOnConfigUpdateListener(RealtimeUpdateListener(remoteConfig))
        } else {
            log.w("Android ${Build.VERSION.SDK_INT} < 26 (Oreo), bỏ qua realtime config updates để tránh NetworkOnMainThreadException")
        }
    }
}
