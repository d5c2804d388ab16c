/*
 * Gathers several unrelated callback implementations in one class, each casting the shared target
 * to the type it needs: handing IME content to a view, mapping FLAC timestamps to sample
 * positions, queueing camera images, running SQLite maintenance on an event store, forwarding log
 * bytes and starting a remote-config sync. The kind field is read only by execute, where it
 * selects one of four database jobs, and every other method ignores it. No state changes between
 * calls, so callers must invoke only the callback whose cast matches the constructor's target, or
 * a ClassCastException follows.
 */
package app.callbacks3

import android.content.ClipData
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.Log

import androidx.concurrent.futures.CallbackToFutureAdapter

import app.ui.flags.SyncRemoteConfigJob

import camera.CameraControl
import camera.ZslControl

import com.applovin.impl.sdk.utils.c_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule
import com.google.firebase.remoteconfig.ConfigUpdate

import compat.WrapperAdapter

import coroutines.CoroutineDelays
import coroutines.CoroutineDispatchers

import androidx.media3.extractor.FlacStreamMetadata
import extractor.TimestampConverter

import functions.CursorFunction

import androidx.camera.core.impl.ImageReaderProxy

import input.ContentInfoWrapper

import inputcontent.ContentInfoImpl

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.u_2

import androidx.camera.core.Logger

import androidx.media3.common.util.Util

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

import metricsbuild.MetricsBuilder

import persistence.SqlEventStore

import com.google.android.datatransport.runtime.util.PriorityMapping

import scheduling.EventUploader
import scheduling.StoreInitializer

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

import transport.DeliveryContext
import com.google.android.datatransport.Transport

import viewcompat.ContentBuilder
import view.groups.ContentBuilderImpl
import view.groups.ViewSupport

import android.view.View

/**
 * Only execute reads kind: values 2, 3 and 4 pick specific jobs, and any other value runs the
 * transport-context scheduling job.
 */
class CallbackAdapter(tesFun: Any, @JvmField val kind: Int) :
    TimestampConverter,
    CallbackToFutureAdapter.Resolver<Any?>,
    ImageReaderProxy.OnImageAvailableListener,
    OnCompleteListener<Any?>,
    FunctionWithThrowable<Any?, Any?>,
    MetricsLoggerClient.EngagementMetricsLoggerInterface,
    SynchronizationGuard.CriticalSection<Any?> {

    /**
     * Held as Any and cast inside each method, so an instance works only for the callbacks whose
     * cast matches the object it was built with.
     */
    @JvmField
    val target: Any = tesFun

    /**
     * Returns false if the read permission cannot be granted; otherwise it reports whether the
     * view's receive call returned null.
     */
    fun commitContent(inputContentInfo: ContentInfoWrapper, flags: Int, extras: Bundle?): Boolean {
        val contentInfoCompat = inputContentInfo.impl as ContentInfoImpl
        var finalExtras: Bundle?
        // flag 1 asks for a read permission on the content URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags and 1) != 0) {
            try {
                contentInfoCompat.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }
            val inputContentInfoCompatUpdated = contentInfoCompat.getInputContentInfo() as Parcelable?
            finalExtras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            finalExtras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoCompatUpdated)
        } else {
            finalExtras = extras
        }

        val clipData = ClipData(contentInfoCompat.getDescription(), ClipData.Item(contentInfoCompat.getContentUri()))

        // S and later build the payload through WrapperAdapter, older versions through
        // ContentBuilderImpl, both with the same clip and source value; link URI and extras are
        // then set through the shared interface.
        val clip: ContentBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            WrapperAdapter(clipData, 2)
        } else {
            ContentBuilderImpl().apply {
                clip = clipData
                source = 2
            }
        }

        clip.setLinkUri(contentInfoCompat.getLinkUri())
        clip.setExtras(finalExtras)

        // The target must be a View, and only a null result from performReceiveContent counts as
        // success.
        return ViewSupport.performReceiveContent(target as View, clip.build()) == null
    }

    override fun apply(t: Any?): Any? {
        return u_2.a(target as u_2, t as LocationManager)
    }

    /**
     * Converts microseconds to a sample index and clamps it to the stream: 500000 us at 44100 Hz
     * gives 22050, a negative time gives 0, and with 10000 total samples the result caps at 9999.
     */
    override fun convertTimestamp(timeUs: Long): Long {
        val metadata = target as FlacStreamMetadata
        return Util.constrainValue((timeUs * metadata.sampleRate) / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    /**
     * A null image is skipped, and an IllegalStateException from the reader is logged and
     * swallowed instead of propagating to the caller.
     */
    override fun onImageAvailable(reader: ImageReaderProxy) {
        val zslControl = target as ZslControl
        try {
            reader.acquireLatestImage()?.let { zslControl.imageBuffer.enqueue(it) }
        } catch (ex: IllegalStateException) {
            Logger.e("ZslControlImpl", "Failed to acquire latest image IllegalStateException = ${ex.message}")
        }
    }

    /**
     * Each branch runs its SQL inside a transaction ended in finally, so an exception before
     * setTransactionSuccessful rolls back every statement of that branch.
     */
    override fun execute(): Any? {
        when (kind) {
            2 -> {
                val uploader = target as EventUploader
                val store = uploader.eventStore as SqlEventStore
                store.run {
                    val db = database()
                    // Clearing the dropped-event rows and stamping the last metrics upload time
                    // happen together or not at all; the branch returns null.
                    db.beginTransaction()
                    try {
                        db.compileStatement("DELETE FROM log_event_dropped").execute()
                        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=${clock.getTime()}").execute()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                }
                return null
            }
            3 -> {
                val store = target as SqlEventStore
                return store.run {
                    // A fresh builder and map go with the cursor into CursorFunction, and whatever
                    // withCursor returns is cast to ClientMetrics and returned once the
                    // transaction commits.
                    val logSourceInfo = MetricsBuilder()
                    logSourceInfo.timeWindow = null
                    logSourceInfo.sourceMetrics = ArrayList()
                    logSourceInfo.globalMetrics = null
                    logSourceInfo.namespace = ""
                    val hashMap = hashMapOf<Int, String>()
                    val db = database()
                    db.beginTransaction()
                    try {
                        val cursor = db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", emptyArray<String>())
                        val report = SqlEventStore.withCursor(
                            cursor,
                            CursorFunction(this, hashMap, logSourceInfo, 18)
                        ) as ClientMetrics
                        db.setTransactionSuccessful()
                        return@run report
                    } finally {
                        db.endTransaction()
                    }
                }
            }
            4 -> {
                val store = target as SqlEventStore
                return store.run {
                    // The cutoff is now minus the cleanup age, so 1000000 ms minus 600000 ms gives
                    // 400000, and only events stamped before it are touched.
                    val canonicalTimeMs = clock.getTime() - config.eventCleanUpAge
                    val db = database()
                    db.beginTransaction()
                    try {
                        val selectionArgs = arrayOf(canonicalTimeMs.toString())
                        val cursor4 = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs)
                        try {
                            // Old events are counted per transport and recorded as dropped with
                            // MESSAGE_TOO_OLD before deletion, so their loss is still reported.
                            while (cursor4.moveToNext()) {
                                recordDropped(cursor4.getInt(0), LogEventDropped.Reason.MESSAGE_TOO_OLD, cursor4.getString(1))
                            }
                        } finally {
                            cursor4.close()
                        }
                        // Same cutoff argument and same transaction as the count query, so
                        // recorded counts match the removed rows; the deleted row count is
                        // returned.
                        val deleted = db.delete("events", "timestamp_ms < ?", selectionArgs)
                        db.setTransactionSuccessful()
                        return@run deleted
                    } finally {
                        db.endTransaction()
                    }
                }
            }
            else -> {
                // Gathers each transport context that has at least one stored event and schedules
                // it.
                val initializer = target as StoreInitializer
                val store = initializer.store as SqlEventStore
                store.run {
                    val db = database()
                    db.beginTransaction()
                    val arrayList = ArrayList<DeliveryContext>()
                    try {
                        val cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", emptyArray<String>())
                        try {
                            while (cursor.moveToNext()) {
                                val builder = DeliveryContext.builder()
                                builder.setBackendName(cursor.getString(1))
                                builder.priority = PriorityMapping.valueOf(cursor.getInt(2))
                                // A null extras column stays null; otherwise the stored text is
                                // Base64-decoded back into bytes.
                                builder.extras = cursor.getString(3)?.let { Base64.decode(it, 0) }
                                arrayList.add(builder.build())
                            }
                        } finally {
                            cursor.close()
                        }
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                    // Scheduling starts only after the transaction has ended, so the scheduler is
                    // never called while it is open.
                    val it = arrayList.iterator()
                    while (it.hasNext()) {
                        val key = it.next()
                        initializer.scheduler.schedule(key, 1, false)
                    }
                }
                return null
            }
        }
    }

    /**
     * Posts work to the camera control's executor and returns the tag string that
     * CallbackToFutureAdapter uses to describe the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val control = target as CameraControl
        control.executor.execute(c_2(28, control, completer))
        return "updateSessionConfigAsync"
    }

    override fun logEvent(bArr: ByteArray) {
        TransportClientModule.a(target as Transport<ByteArray>, bArr)
    }

    /**
     * The task result is not checked; the keys from the ConfigUpdate target are handed to a sync
     * job launched on a background scope.
     */
    override fun onComplete(task: Task<Any?>) {
        val updatedKeys = (target as ConfigUpdate).updatedKeys
        CoroutineDelays.launchJob(
            CoroutineDelays.createScope(CoroutineDispatchers.background),
            null,
            null,
            SyncRemoteConfigJob(updatedKeys, null),
            3
        )
    }
}
