// Stand-ins for the static bridges that R8 gave media3's PlayerView (a: hands a decoded image to the
// view's private image code) and AppLovinFullscreenActivity (b: AppLovin-internal code), which
// SwitchRunnable's branches 21 and 25 call as PlayerView.a(...) and AppLovinFullscreenActivity.b(...).
// The real classes have no such member and no public API does it, so these values take the calls;
// nothing in the app reaches them.
package app.callbacks2

import android.graphics.Bitmap
import com.applovin.adview.AppLovinFullscreenActivity as FullscreenActivity
import androidx.media3.ui.PlayerView as MediaPlayerView

val PlayerView = PlayerViewBridge

val AppLovinFullscreenActivity = AppLovinFullscreenActivityBridge

object PlayerViewBridge {
    fun a(view: MediaPlayerView?, bitmap: Bitmap?): Unit = throw UnsupportedOperationException("not part of this app")
}

object AppLovinFullscreenActivityBridge {
    fun b(activity: FullscreenActivity?, value: Long?): Unit = throw UnsupportedOperationException("not part of this app")
}
