package ui

import androidx.media3.ui.PlayerView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import com.google.firebase.installations.FirebaseInstallations

import io.appmetrica.analytics.impl.h2_2

class PostedAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        // kind fixes the cast for target; kinds above 28 all go to h2_2, and a mismatched pairing
        // throws ClassCastException.
        when (kind) {
            0 -> (target as PlayerView).invalidate()
            1 -> {
                val listener = target as F4.e_2
                // c is cleared before either branch runs, even when neither applies.
                listener.c = false
                val behavior = listener.e as SideSheetBehavior<*>
                val ref = behavior.i
                // s runs only when h is 2 and ref is null or f() is false.
                if (ref != null && ref.f()) {
                    listener.a(listener.b)
                } else if (behavior.h == 2) {
                    behavior.s(listener.b)
                }
            }
            2 -> {
                val tracker = target as androidx.lifecycle.J_2
                val prev = tracker.b
                val owner = tracker.f
                if (prev == 0) {
                    tracker.c = true
                    owner.e(androidx.lifecycle.l.ON_PAUSE)
                }
                // If b was zero, c was just set, so ON_PAUSE and ON_STOP can both fire in one run.
                if (tracker.a == 0 && tracker.c) {
                    owner.e(androidx.lifecycle.l.ON_STOP)
                    tracker.d = true
                }
            }
            3 -> (target as b5.d_2).t(true)
            4 -> {
                val binder = target as b5.i_2
                val showing = binder.h.isPopupShowing
                // isPopupShowing is read once so t and m get the same value.
                binder.t(showing)
                binder.m = showing
            }
            5 -> (target as TextInputLayout).d.requestLayout()
            6 -> {
                val watcher = target as c1.d_2
                watcher.L(watcher.G(), 1028, c1.b_2(24))
                watcher.f.d()
            }
            7 -> {
                val recycler = target as EpoxyRecyclerView
                if (recycler.f) {
                    // Clearing the flag first makes this block run once per setting of f.
                    recycler.f = false
                    val old = recycler.adapter
                    if (old != null) {
                        recycler.swapAdapter(null, true)
                        // The detached adapter is kept in c, not discarded.
                        recycler.c = old
                    }
                    if (android.support.v4.media.session.b_2.t(recycler.context)) {
                        recycler.recycledViewPool.a()
                    }
                }
            }
            8 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            9 -> MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            10 -> MaxAdViewImpl.i(target as MaxAdViewImpl)
            11 -> MaxFullscreenAdImpl.i(target as MaxFullscreenAdImpl)
            12 -> MaxFullscreenAdImpl.b_2.e(target as MaxFullscreenAdImpl.b_2)
            13 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            14 -> com.applovin.impl.sdk.f_2.a(target as com.applovin.impl.sdk.f_2)
            15 -> com.applovin.impl.sdk.k.b(target as com.applovin.impl.sdk.k)
            16 -> com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2)
            17 -> MaxNativeAdView.c(target as MaxNativeAdView)
            18 -> MaxAdPlacer.c(target as MaxAdPlacer)
            19 -> (target as com.google.android.material.timepicker.e_2).m()
            20 -> (target as ListenerRegistration).remove()
            21 -> TransactionRunner.b(target as TransactionRunner)
            22 -> ForegroundNotifier.b(target as ForegroundNotifier)
            23 -> FirebaseInstallations.d(target as FirebaseInstallations)
            24 -> {
                val player = target as compat.E_2
                // When k0 reaches 300000, P0 is set and k0 restarts from 0.
                if (player.k0 >= 300000L) {
                    (player.s.a as compat.I_2).P0 = true
                    player.k0 = 0L
                }
            }
            25 -> {
                val notifier = target as e.j_2
                val r = notifier.b
                if (r != null) {
                    r.run()
                    // b is nulled after running so it runs once; if run throws, it stays set.
                    notifier.b = null
                }
            }
            26 -> e.n_2.a(target as e.n_2)
            27 -> {
                val countdown = target as g1.f_2
                synchronized(countdown.a) {
                    if (!countdown.m) {
                        // Exactly zero calls a(); going below zero stores an IllegalStateException
                        // in n instead.
                        countdown.l -= 1L
                        val remaining = countdown.l
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val error = IllegalStateException()
                                // JVM monitors are reentrant, so relocking countdown.a here cannot
                                // deadlock.
                                synchronized(countdown.a) {
                                    countdown.n = error
                                }
                            } else {
                                countdown.a()
                            }
                        }
                    }
                }
            }
            28 -> (target as io.appmetrica.analytics.impl.e_2).a()
            else -> h2_2.a(target as h2_2)
        }
    }
}
