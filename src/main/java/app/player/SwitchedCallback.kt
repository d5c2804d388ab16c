/*
 * Maps an integer caseIndex to one of many single-argument callbacks, so one class can stand in
 * for navigation option lambdas, ad loading steps, logging hooks and debug panel section builders.
 * invoke casts p1 to whatever the chosen branch needs and returns Unit in most cases. Case 19
 * returns a Boolean, while cases 27, 28 and the fallback return a built DebugSection. Several
 * indexes are empty and do nothing. Case 15 calls a new SwitchedCallback(16) to fill in its
 * animation builder, and case 21 shares the lock state on FullscreenAd with the AdLockTask it
 * starts.
 */
package app.player

import coroutines.CoroutineDelays
import coroutines.Dispatchers

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import androidx.navigation.AnimBuilder as AnimationBuilder
import androidx.navigation.NavOptionsBuilder as NavigationOptionsBuilder
import androidx.navigation.PopUpToBuilder

import android.content.Context

import app.ad.AdLockTask
import app.ad.AdMode
import app.ad.AdRequest
import app.ad.AdSlot
import app.ad.FullscreenAd

import app.debugpanel.ClipboardAction
import app.debugpanel.DebugSection
import app.debugpanel.OpenInspectorAction
import app.debugpanel.TextLoadCoroutine
import app.debugpanel.ToggleItem

import app.util.DebugUtils

import com.android.haki.ads.base.HakiAdView

import launching.LaunchHelper

import network.NetworkInfo

import zerobranch.androidremotedebugger.AndroidRemoteDebugger as RemoteDebugger

import app.format.Strings

import timber.log.Timber

/**
 * caseIndex is fixed at construction; any index without its own branch, negatives included,
 * reaches the AdMob section builder.
 */
class SwitchedCallback(val caseIndex: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // The empty branches accept any argument, ignore it and return Unit.
            0 -> {}
            1 -> {}
            2 -> {
                Timber.d("Feedback added successfully!")
            }
            3 -> {}
            4 -> {
                // p1 must be an ExoState, and its enum name is logged under the Camera tag.
                Timber.tag("Camera").d("State: ${(p1 as ExoState).name}")
            }
            // Every popUpTo branch sets inclusive, so the popUpTo destination itself is popped
            // from the back stack as well as the entries above it.
            5 -> {
                (p1 as PopUpToBuilder).apply { inclusive = true }
            }
            6 -> {
                (p1 as PopUpToBuilder).apply { inclusive = true }
            }
            7 -> {
                (p1 as PopUpToBuilder).apply { inclusive = true }
            }
            8 -> {
                // Loads with whatever placement and layout the view already has, unlike case 12,
                // which sets both first.
                HakiAdView.loadAd(p1 as HakiAdView)
            }
            9 -> {
                (p1 as PopUpToBuilder).apply { inclusive = true }
            }
            10 -> {
                (p1 as PopUpToBuilder).apply { inclusive = true }
            }
            11 -> {
                (p1 as PopUpToBuilder).apply { inclusive = true }
            }
            12 -> {
                (p1 as HakiAdView).apply {
                    // Placement and native layout are set before loadAd, so the request is made
                    // with them.
                    setPlacementId("scEvtaRex_INLINE_LIST")
                    setNativeLayout(com.norletor.dogtranslatorviews.R.layout.ad_native_child)
                    HakiAdView.loadAd(this)
                }
            }
            13 -> {
                (p1 as PopUpToBuilder).apply { inclusive = true }
            }
            14 -> {
                (p1 as PopUpToBuilder).apply { inclusive = true }
            }
            // The anim block runs a new SwitchedCallback(16), which receives the AnimBuilder as
            // its p1.
            15 -> {
                (p1 as NavigationOptionsBuilder).apply { anim { SwitchedCallback(16)(this) } }
            }
            // Assigns the default navigation enter, exit, pop-enter and pop-exit animation
            // resources.
            16 -> {
                (p1 as AnimationBuilder).apply { enter = com.norletor.dogtranslatorviews.R.anim.nav_default_enter_anim; exit = com.norletor.dogtranslatorviews.R.anim.nav_default_exit_anim; popEnter =  com.norletor.dogtranslatorviews.R.anim.nav_default_pop_enter_anim; popExit = com.norletor.dogtranslatorviews.R.anim.nav_default_pop_exit_anim }
            }
            17 -> {}
            18 -> {}
            19 -> {
                // True means the slot is not ready yet; this is the only Boolean result in the
                // class.
                return !(p1 as AdSlot).isReady
            }
            20 -> {}
            21 -> {
                // Only a call that finds the flag false takes the lock; while it stays true, later
                // calls of this case do nothing.
                val showing = FullscreenAd.adLock
                if (!showing.get()) {
                    Timber.tag("AdLock").i("AdLock + locked!")
                    showing.set(true)
                    val mutableStateFlow = showing.stateFlow
                    // The state flow is moved to true as well, so observers of the flow see the
                    // lock along with the flag.
                    mutableStateFlow.updateState(null, true)
                    // Any earlier release job is cancelled before a new AdLockTask is started and
                    // stored, so only one such job is tracked at a time.
                    showing.releaseJob?.cancel(null)
                    showing.releaseJob = LaunchHelper.launch(CoroutineDelays.createScope(Dispatchers.defaultDispatcher), AdLockTask(showing, null))
                }
            }
            // p1 must be an AdRequest, and its mode is switched to SECONDARY.
            22 -> {
                (p1 as AdRequest).mode = AdMode.SECONDARY
            }
            23 -> {}
            24 -> {}
            25 -> {}
            26 -> {}
            27 -> {
                val context = p1 as Context
                // This one ClipboardAction is shared by every text field in the section.
                val clipboardAction = ClipboardAction(context, 0)
                return DebugSection("Basic Information").apply {
                    val version = DebugUtils.getAppVersion(context)
                    addTextField("App Version", version, version, clipboardAction)
                    // The GAID row starts as a placeholder, and the returned item is handed to a
                    // TextLoadCoroutine on MainScope, which may run after the section has already
                    // been returned.
                    val gaidItem = addTextField("GAID", "Loading...", "Loading...", clipboardAction)
                    MainScope().launch { TextLoadCoroutine(gaidItem, context).run() }
                }
            }
            28 -> {
                val context = p1 as Context
                return DebugSection("Debugger Remote Server").apply {
                    // The toggle is built from the remote debugger's current enabled state.
                    items.add(ToggleItem(RemoteDebugger.enabled, ClipboardAction(context, 1)))
                    // The address is built from the device's local IP with a fixed port of 8080.
                    val url = "http://${NetworkInfo.getLocalIp(context)}:8080"
                    addTextField("Remote URL", url, url, ClipboardAction(context, 0))
                }
            }
            else -> {
                val context = p1 as Context
                val clipboardAction = ClipboardAction(context, 0)
                // Each row reads a manifest meta-data key, passes the display text through
                // Strings.toDisplay and gives the raw value as the third argument. Any exception,
                // including a failed String cast, adds a "Not found in manifest" row instead of
                // aborting the section.
                return DebugSection("AdMob Ad Units").apply {
                    // Only this lookup has an empty default; the lookups below each fall back to
                    // their own default unit ID.
                    try { with(DebugUtils.getMetaData(context, "com.google.android.gms.ads.APPLICATION_ID", "") as String) { addTextField("Application ID", Strings.toDisplay(this), this, clipboardAction) } } catch (e: Exception) { addTextField("Application ID", "Not found in manifest", "", clipboardAction) }
                    try { with(DebugUtils.getMetaData(context, "haki_admob_interstitial_default", "ca-app-pub-3940256099942544/1033173712") as String) { addTextField("Interstitial", Strings.toDisplay(this), this, clipboardAction) } } catch (e: Exception) { addTextField("Interstitial", "Not found in manifest", "", clipboardAction) }
                    try { with(DebugUtils.getMetaData(context, "haki_admob_app_open_default", "ca-app-pub-3940256099942544/9257395921") as String) { addTextField("App Open", Strings.toDisplay(this), this, clipboardAction) } } catch (e: Exception) { addTextField("App Open", "Not found in manifest", "", clipboardAction) }
                    try { with(DebugUtils.getMetaData(context, "haki_admob_rewarded_default", "ca-app-pub-3940256099942544/5224354917") as String) { addTextField("Rewarded", Strings.toDisplay(this), this, clipboardAction) } } catch (e: Exception) { addTextField("Rewarded", "Not found in manifest", "", clipboardAction) }
                    try { with(DebugUtils.getMetaData(context, "haki_admob_banner_default", "ca-app-pub-3940256099942544/6300978111") as String) { addTextField("Banner", Strings.toDisplay(this), this, clipboardAction) } } catch (e: Exception) { addTextField("Banner", "Not found in manifest", "", clipboardAction) }
                    try { with(DebugUtils.getMetaData(context, "haki_admob_banner_adaptive_default", "ca-app-pub-3940256099942544/9214589741") as String) { addTextField("Banner Adaptive", Strings.toDisplay(this), this, clipboardAction) } } catch (e: Exception) { addTextField("Banner Adaptive", "Not found in manifest", "", clipboardAction) }
                    try { with(DebugUtils.getMetaData(context, "haki_admob_banner_collapsible_default", "ca-app-pub-3940256099942544/2014213617") as String) { addTextField("Banner Collapsible", Strings.toDisplay(this), this, clipboardAction) } } catch (e: Exception) { addTextField("Banner Collapsible", "Not found in manifest", "", clipboardAction) }
                    try { with(DebugUtils.getMetaData(context, "haki_admob_native_default", "ca-app-pub-3940256099942544/2247696110") as String) { addTextField("Native", Strings.toDisplay(this), this, clipboardAction) } } catch (e: Exception) { addTextField("Native", "Not found in manifest", "", clipboardAction) }
                    // A failure while adding the inspector button is swallowed, so the section is
                    // still returned without that button.
                    try { addButton("Open Admob Inspector", OpenInspectorAction(context, 0)) } catch (_: Exception) { }
                }
            }
        }
        // Reached by every branch that does not return early, which is all of them except 19, 27,
        // 28 and the fallback.
        return Unit
    }
}
