/*
 * Packs one of five deferred actions, chosen by caseIndex, into a no-argument function object, so
 * callers hand over two untyped arguments now and run the action later. Each branch casts firstArg
 * and secondArg to the types it expects, so a mismatched pair fails with a ClassCastException when
 * the action is invoked, not when it is built. Case 0 builds a cached progressive media source and
 * loads it into the controller's player. Case 1 reports readiness and then runs a follow-up
 * callback, case 2 detaches a layout listener, case 3 starts an ad check coroutine, and any other
 * index sends an ad error event.
 */
package app.player

import coroutines.CoroutineDelays
import coroutines.Dispatchers

import media.MediaDefaults
import media.MediaSourceFactory
import media.MediaItemConfig
import media.MediaMetadataHolder
import media.MediaItem
import media.PlaybackConfig

import datasource.DataSourceConfig

import androidx.media3.datasource.FileDataSource

import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache

import database.CacheDatabase

import androidx.media3.extractor.DefaultExtractorsFactory

import factories.SwitchedFactory

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy

import config.SwitchedConfig

import com.google.common.collect.ImmutableList

import mediasource.ProgressiveSource

import android.view.ViewTreeObserver

import launching.LaunchHelper

import ad.tracking.AdGuardInterceptor
import ad.tracking.AdTrackingInterceptor
import ad.tracking.TestAdDetectCoroutine

import app.ad.AdRequest
import app.ad.AdSession

import android.net.Uri
import android.widget.LinearLayout

import com.applovin.impl.sdk.v_2

import java.io.File
import java.util.Collections

import timber.log.Timber

/**
 * caseIndex picks the branch, and firstArg and secondArg mean something different in each branch,
 * which is why they are typed as Any?.
 */
class SwitchedAction(val caseIndex: Int, val firstArg: Any?, val secondArg: Any?) : () -> Any? {

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val pc = firstArg as PlayerController
                val context = pc.context
                // Reads go through FileDataSource, while upstreamFactory comes from the
                // controller's own dataSourceFactory.
                val dataSourceFactory = DataSourceConfig().apply {
                    readSourceFactory = FileDataSource.Factory()
                    // The cache is shared and created on first use
                    if (PlayerController.simpleCache == null) {
                        val file = File(context.cacheDir, "exoplayer_cache.cache")
                        val database = CacheDatabase(context.applicationContext, "exoplayer_internal.db", null, 1)
                        val policy = NoOpCacheEvictor()
                        // The instance is stored on PlayerController so that later runs of case 0
                        // reuse it instead of opening the same directory again; NoOpCacheEvictor
                        // never removes entries.
                        PlayerController.simpleCache = SimpleCache(file, policy, database)
                        Timber.d("SimpleCache initialized")
                    }
                    // The !! holds because the block above assigns the field whenever it was null.
                    cache = PlayerController.simpleCache!!
                    upstreamFactory = pc.dataSourceFactory
                    flags = 3
                }

                val sourceFactory = v_2(DefaultExtractorsFactory(), 21)
                SwitchedFactory(28)
                val loadPolicy = DefaultLoadErrorHandlingPolicy()
                val clipping = SwitchedConfig(1)
                val emptyCodecs = ImmutableList.of<Any>()
                val list = Collections.emptyList<Any>()
                val requestMetadata = MediaMetadataHolder.empty
                // Without a URL the media item has no local configuration
                val uri = (secondArg as String?)?.let { Uri.parse(it) }
                // A null secondArg leaves itemConfig null, so the MediaItem is built without any
                // URI.
                val itemConfig = if (uri != null) MediaItemConfig(uri, list, emptyCodecs) else null
                val mediaItem = MediaItem("", MediaSourceFactory(clipping), itemConfig, PlaybackConfig(), MediaDefaults.empty, requestMetadata)
                val mediaSource = ProgressiveSource(mediaItem, dataSourceFactory, sourceFactory, loadPolicy, 1048576)

                // Load the Media Source into the player
                val player = pc.player ?: return null
                player.loadSource(mediaSource)
            }
            1 -> {
                // Ready is published before the callback runs, so the callback already sees the
                // controller in that state.
                Timber.i("Exo set: Ready"); (firstArg as PlayerController).notifyState(ExoState.Ready); (secondArg as () -> Any?).invoke()
            }
            // firstArg is the layout whose observer holds the listener and secondArg is that same
            // listener; removing it stops calls on later layout passes.
            2 -> {
                (firstArg as LinearLayout).viewTreeObserver.removeOnGlobalLayoutListener(secondArg as ViewTreeObserver.OnGlobalLayoutListener)
            }
            // The coroutine runs on a new scope on the default dispatcher and is not awaited, so
            // invoke returns before that work finishes.
            3 -> LaunchHelper.launch(CoroutineDelays.createScope(Dispatchers.defaultDispatcher), TestAdDetectCoroutine(firstArg as AdGuardInterceptor, secondArg as AdSession, null))
            else -> {(firstArg as AdTrackingInterceptor).let { interceptor -> interceptor.sendAdEvent(interceptor.settings.placement, (secondArg as AdRequest).onAdError) }}
        }
        return Unit
    }
}
