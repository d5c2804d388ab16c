/*
 * Runs one of many small posted actions, picked by the integer type given at construction, against
 * the owner and payload captured with it. Each branch casts owner and payload to the types it
 * needs, so pairing a type with the wrong objects fails with ClassCastException only when run()
 * executes. The instance keeps no state beyond its three fields, so running it again repeats the
 * same action. Every type outside 0 to 28 reaches the final branch. Type 0 and TouchDispatcher
 * kind 0 both write the same dismissed flag.
 */
package app.callbacks2

import D.H_2
import D.K_2
import D.a0_2

import D2.v_2

import F.L_2
import F.S_2
import F.V_2
import F.W_2

import S0.P_2

import T.s_2

import U1.w_2

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.MotionEvent
import android.view.Surface
import android.webkit.WebView
import android.widget.TextView

import androidx.camera.view.PreviewView
import androidx.lifecycle.E_2
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.ui.PlayerView
import androidx.work.impl.StartStopToken
import androidx.core.util.Consumer
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId

import b1.A_2
import b1.Y_2
import b1.z_2

import com.android.haki.debugger.HakiDebuggerActivity
import com.android.haki.notification.NotificationDialog
import com.android.haki.notification.NotificationStorage
import com.android.haki.notification.ViewDetailsClickListener
import com.android.haki.update.HakiAppUpdateVersionView
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.sdk.AppLovinAd
import com.google.firebase.analytics.ParametersBuilder

import i2.p_2

import java.util.Arrays
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

import app.analytics.AnalyticsLogger
import text.TextViewController
import text.TextViewUpdateTask

class SwitchRunnable(
    @JvmField val type: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
) : Runnable {

    override fun run() {
        when (type) {
            // Sets dismissed to true before starting the debugger activity from the payload
            // context; a press in TouchDispatcher kind 0 sets it back to false.
            0 -> {
                (owner as HakiAppUpdateVersionView).dismissed = true
                val context = payload as Context
                context.startActivity(Intent(context, HakiDebuggerActivity::class.java))
            }
            1 -> {
                val textView = owner as TextView
                // A new TextViewUpdateTask holding the controller and view is passed to H.e_2.q,
                // along with the value H.e_2.n gives for the view.
                val scope = H.e_2.n(textView)
                val controller = payload as TextViewController
                H.e_2.q(scope, TextViewUpdateTask(controller, textView, null))
            }
            // Types 2 and 3 make the same S_2.e call and differ only in the observer type.
            2 -> {
                val observer = owner as U3.o_2
                (payload as S_2).e(observer)
            }
            3 -> {
                val observer = owner as H_2
                (payload as S_2).e(observer)
            }
            4 -> (owner as K_2).p(payload as a0_2?)
            5 -> {
                val processor = owner as D2.f_2
                val id = payload as WorkGenerationalId?
                synchronized(processor.k) {
                    // The loop runs while holding processor.k, so other code that locks the same
                    // object cannot change the list mid-loop. Each listener gets the id, even a
                    // null one, with false.
                    for (listener in processor.j as ArrayList<D2.c_2>) {
                        listener.a(id, false)
                    }
                }
            }
            6 -> ((owner as E2.d_2).c as L2.l).y(payload as StartStopToken?, 3)
            7 -> {
                val surface = owner as L_2
                val creationStackTrace = payload as String?
                try {
                    // The counters are passed on only if surface.e.get() returns without throwing,
                    // and L_2.n drops by one for each such run.
                    surface.e.get()
                    surface.e(L_2.n.decrementAndGet(), L_2.m.get(), "Surface terminated")
                } catch (e: Exception) {
                    // On any exception, the payload string is logged as the stack trace. The
                    // exception is then rethrown as IllegalArgumentException, with the closed flag
                    // and use count read under surface.a_4.
                    y5.l.x(
                        "DeferrableSurface",
                        "Unexpected surface termination for $surface\nStack Trace:\n$creationStackTrace"
                    )
                    synchronized(surface.a_4) {
                        val message = String.format(
                            "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                            surface,
                            surface.c,
                            surface.b
                        )
                        throw IllegalArgumentException(message, e)
                    }
                }
            }
            8 -> ((owner as L2.l).b as E_2).h(payload as V_2?)
            9 -> {
                val observable = owner as V_2
                // The flag is read when this runs, not when it was posted, so a value posted
                // before the flag was cleared is dropped.
                if (observable.a.get()) {
                    val value = (payload as W_2).a
                    observable.b.j(value)
                }
            }
            10 -> {
                // Each element gets the same payload field e, in list order. An empty list does
                // nothing.
                val iterator = (owner as List<*>).iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as I2.a_2).a((payload as J2.f_2).e)
                }
            }
            11 -> {
                val id = (payload as UUID).toString()
                H.e_2.c(owner as v_2, id)
            }
            12 -> {
                // Cancel every unfinished work tagged for the offline ping sender.
                val dao = (owner as WorkDatabase).u()
                // The query has one bind slot, which query.e(1, ...) fills with the tag.
                val query = p_2.d(
                    1,
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)"
                )
                query.e(1, "offline_ping_sender_work")
                val database = dao.a
                database.b()
                val cursor = database.m(query, null)
                // All ids are copied out first. The finally block then closes the cursor and
                // releases the query even if reading fails, so no cursor stays open while H.e_2.c
                // runs. No matching rows means no calls.
                val ids = try {
                    val list = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0))
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
                for (id in ids) {
                    H.e_2.c(payload as v_2, id)
                }
            }
            13 -> {
                val processor = owner as N.c_2
                val executor = processor.c
                val output = payload as N.l
                // The surface the output returns is given to the renderer through g and stored in
                // processor.h, keyed by that output. Type 17 does the same with a J.d_2 built from
                // 2 instead of 1.
                val surface = output.b(executor, J.d_2(1, processor, output))
                processor.a.g(surface)
                processor.h.put(output, surface)
            }
            14 -> {
                val processor = owner as N.c_2
                processor.i++
                val renderer = processor.a
                P.i_2.d(renderer.a, true)
                P.i_2.c(renderer.c)
                // The texture over renderer.m is sized from the request before the Surface wraps
                // it, so a 1920 by 1080 request gets 1920 by 1080 buffers.
                val texture = SurfaceTexture(renderer.m)
                val request = payload as a0_2
                val size = request.b
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                val listener = C.e_2(6, processor, request)
                val executor = processor.c
                // The C.e_2 listener is registered before request.a supplies the surface. The
                // frame listener is attached last, on the processor.d handler, so frames arrive on
                // that handler's thread.
                request.b(executor, listener)
                request.a(surface, executor, N.b_2(processor, request, texture, surface))
                texture.setOnFrameAvailableListener(processor, processor.d)
            }
            15 -> {
                val output = owner as N.l
                ((payload as AtomicReference<*>).get() as Consumer<Any?>).accept(D.g_2(output))
            }
            16 -> {
                val processor = owner as O.e_2
                processor.e++
                val request = payload as a0_2
                val renderer = processor.a
                P.i_2.d(renderer.a, true)
                P.i_2.c(renderer.c)
                // If request.e is true, renderer.n is used and the texture goes into processor.i.
                // If it is false, renderer.o is used, the texture goes into processor.j, and only
                // this case gets a frame listener.
                val useFirstTexture = request.e
                val textureName = if (useFirstTexture) renderer.n else renderer.o
                val texture = SurfaceTexture(textureName)
                val size = request.b
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                val listener = O.d_2(processor, texture, surface)
                request.a(surface, processor.c, listener)
                if (useFirstTexture) {
                    processor.i = texture
                } else {
                    processor.j = texture
                    texture.setOnFrameAvailableListener(processor, processor.d)
                }
            }
            17 -> {
                val processor = owner as O.e_2
                val executor = processor.c
                val output = payload as N.l
                val surface = output.b(executor, J.d_2(2, processor, output))
                processor.a.g(surface)
                processor.h.put(output, surface)
            }
            18 -> ((owner as j9.a_2).b as PreviewView).l_2.p(payload as a0_2?)
            19 -> {
                val provider = owner as s_2
                val request = provider.h
                // This is an identity check: h and g are cleared only when the payload is that
                // exact object, so a request stored after this was posted is kept. The pending l
                // is then run and dropped either way.
                if (request != null && request === payload as a0_2?) {
                    provider.h = null
                    provider.g = null
                }
                val pending = provider.l
                if (pending != null) {
                    pending.b()
                    provider.l = null
                }
            }
            20 -> {
                val value = (owner as V0.m_2).d()
                (payload as l1.f_2).a(value)
            }
            21 -> PlayerView.a(owner as PlayerView?, payload as Bitmap?)
            22 -> {
                val player = owner as A_2
                val update = payload as w_2
                player.H -= update.b
                val pendingOperations = player.H
                if (update.e) {
                    player.I = update.c
                    player.J = true
                }
                if (pendingOperations == 0) {
                    val playbackInfo = update.f as b1.V_2
                    val timeline = playbackInfo.a
                    // A move from a non-empty timeline in i0 to an empty one resets j0 to -1 and
                    // k0 to 0.
                    if (!player.i0.a.p() && timeline.p()) {
                        player.j0 = -1
                        player.k0 = 0L
                    }
                    if (!timeline.p()) {
                        // The entries of h are assigned to the entries of player.p in order.
                        // V0.b_2.i is given whether the two sizes match.
                        val timelines = Arrays.asList(*(timeline as b1.a0_2).h)
                        V0.b_2.i(timelines.size == player.p.size)
                        for (i in timelines.indices) {
                            (player.p[i] as z_2).b = timelines[i] as P_2
                        }
                    }
                    var positionChanged = true
                    val positionUs: Long
                    if (player.J) {
                        // With J set, a period id and position equal to those in i0 mean no
                        // change. Otherwise the requested position is used, plus the period's e
                        // when the timeline is non-empty and b.b() is false. For example, 5000
                        // plus an e of 1000 gives 6000.
                        if (playbackInfo.b.equals(player.i0.b) && playbackInfo.d == player.i0.s) {
                            positionChanged = false
                        }
                        positionUs = if (positionChanged) {
                            if (!timeline.p() && !playbackInfo.b.b()) {
                                val periodId = playbackInfo.b
                                val requestedPositionUs = playbackInfo.d
                                val period = player.o
                                timeline.g(periodId.a, period)
                                requestedPositionUs + period.e
                            } else {
                                playbackInfo.d
                            }
                        } else {
                            -9223372036854775807L
                        }
                    } else {
                        positionUs = -9223372036854775807L
                        positionChanged = false
                    }
                    // J is cleared before A1, so the next batch starts with no report pending.
                    player.J = false
                    player.A1(playbackInfo, 1, positionChanged, player.I, positionUs, -1, false)
                }
            }
            23 -> {
                val message = payload as Y_2
                try {
                    synchronized(message) {}
                    try {
                        // message.b(true) runs whether or not delivery throws. An
                        // ExoPlaybackException is logged and rethrown wrapped in RuntimeException.
                        message.a.d(message.d, message.e)
                    } finally {
                        message.b(true)
                    }
                } catch (e: ExoPlaybackException) {
                    V0.b_2.p("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            24 -> {
                val activity = owner as Activity
                // A finishing or destroyed activity cannot attach a dialog window, so in that case
                // nothing runs, including the analytics event and the clearing of the stored data.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val dialogData = payload as NotificationStorage.DialogData
                    val notificationDialog = NotificationDialog(activity, dialogData)
                    notificationDialog.logger.i("Hi\u1ec3n th\u1ecb notification dialog: " + dialogData.title)
                    val builder = AlertDialog.Builder(activity)
                        .setTitle(dialogData.title)
                        .setMessage(dialogData.description)
                        .setCancelable(true)
                    if (dialogData.url.length > 0) {
                        builder.setPositiveButton("View Details", ViewDetailsClickListener(notificationDialog))
                        builder.setNegativeButton("Close", null)
                    } else {
                        builder.setPositiveButton("Close", null)
                    }
                    builder.create().show()
                    val parameters = ParametersBuilder()
                    parameters.param("title", dialogData.title)
                    parameters.param("has_url", (dialogData.url.length > 0).toString())
                    AnalyticsLogger.logEvent("notification_dialog_shown", null, parameters.bundle)
                    NotificationStorage.logger.d("X\u00f3a dialog notification data")
                    // The stored dialog keys are cleared only after showing. apply() updates
                    // memory at once and writes to disk in the background.
                    val sharedPreferences = activity.getSharedPreferences("haki_notification_prefs", 0)
                    val editor = sharedPreferences.edit()
                    editor.remove("dialog_title")
                    editor.remove("dialog_description")
                    editor.remove("dialog_url")
                    editor.putBoolean("has_pending_dialog", false)
                    editor.apply()
                }
            }
            // Types 25 to 28 and the final branch pass owner and payload unchanged to static
            // AppLovin helpers.
            25 -> AppLovinFullscreenActivity.b(owner as AppLovinFullscreenActivity?, payload as Long?)
            26 -> com.applovin.impl.adview.a_2.a(
                owner as com.applovin.impl.adview.a_2?,
                payload as MotionEvent?
            )
            27 -> com.applovin.impl.adview.a_2.t(owner as com.applovin.impl.adview.a_2?, payload as WebView?)
            28 -> com.applovin.impl.adview.a_2.n(owner as com.applovin.impl.adview.a_2?, payload as AppLovinAd?)
            else -> com.applovin.impl.sdk.nativeAd.b_2.e(
                owner as com.applovin.impl.sdk.nativeAd.b_2?,
                payload as AppLovinNativeAdImpl?
            )
        }
    }
}
