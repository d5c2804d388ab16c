/*
 * Wraps a single object and implements many callback interfaces. Each method casts wrapped to the
 * type it needs and forwards work to it: CoordinatorLayout insets, video and audio renderer
 * events, ContentInfo.Builder setters, menu panel and cascading popup hover handling, a billing
 * proxy result, pager accessibility, Room migration grouping and class lookup. Which methods work
 * depends on what was wrapped, and a call whose cast does not match throws ClassCastException. The
 * secondary constructors choose the wrapped object from a camera device, a clip or a kind code,
 * and fromCharacteristics builds one from camera dynamic range profiles.
 */
package compat

import accessibility.ViewCommand
import android.content.ClipData
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.params.DynamicRangeProfiles
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import appcompat.CompatDelegate
import appcompat.PanelState
import camera.CameraDeviceApi28
import camera.CameraDeviceBase
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import classdata.ClassDataSource
import classdata.ClassInfo
import com.android.billingclient.api.ProxyBillingActivityV2
import com.applovin.impl.U_2
import com.google.android.gms.internal.play_billing.zze
import constants.ClassLiteral
import contentinfo.ContentInfoCalls
import descriptors.ClassDecl
import descriptors.FragmentProvider
import descriptors.FragmentQueries
import descriptors.PackagePart
import deserialized.LoadedPackagePart
import dynamicrange.DynamicRangesApi33
import dynamicrange.DynamicRangesDefault
import holder.ValueHolder
import javaclasses.JavaClassRef
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import lazypackages.LazyPackage
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import androidx.media3.common.util.Assertions
import menu.CascadingPopup
import menu.MenuCallback
import android.view.MenuItem
import menu.MenuModel
import menu.ShownMenu
import metadata.ArgumentVisitor
import metadata.ArrayArgumentVisitor
import androidx.room.migration.Migration
import naming.ClassKey
import naming.Identifier
import packages.PackageIndex
import pagers.DeferredTask
import results.ResultCallback
import androidx.activity.result.ActivityResult
import supply.ValueSupplier
import androidx.core.util.Preconditions
import support.PagerAccessibility
import video.FrameListener
import video.VideoRenderer
import viewcompat.ContentBuilder
import viewcompat.ContentPayload
import view.groups.InsetsHolder
import viewcompat.InsetsListener
import viewcompat.ViewRegistry
import visitors.ArrayValueVisitor
import widget.HoverListener
import widget.WidgetCallback
import wrappers.PlatformWrapper
import java.util.Objects
import java.util.TreeMap

/**
 * wrapped is never reassigned, and every method casts it again on each call.
 */
class WrapperAdapter(@JvmField val wrapped: Any) : ValueSupplier,
    ArgumentVisitor,
    ResultCallback<ActivityResult>,
    InsetsListener,
    MenuCallback,
    FrameListener,
    HoverListener,
    WidgetCallback,
    ContentBuilder,
    ClassDataSource,
    ViewCommand {

    companion object {
        @JvmStatic
        fun fromCharacteristics(characteristics: CameraCharacteristicsCompat): WrapperAdapter {
            // On API 33 and above, wraps the camera's dynamic range profiles when that
            // characteristic is present. On older devices, or when the profiles are absent, it
            // returns the shared DynamicRangesDefault.fallback.
            val sdk = Build.VERSION.SDK_INT
            var adapter: WrapperAdapter? = null
            if (sdk >= 33) {
                val profiles = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    Preconditions.checkArgument(
                        sdk >= 33,
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher."
                    )
                    adapter = WrapperAdapter(DynamicRangesApi33(profiles))
                }
            }
            return adapter ?: DynamicRangesDefault.fallback
        }
    }

    override fun onApplyInsets(view: View, insets: InsetsHolder): InsetsHolder {
        val layout = wrapped as CoordinatorLayout
        // Reacts only when the insets differ from the last ones stored in layout.n. Repeated
        // identical dispatches therefore skip the walk over the children and the relayout.
        if (!Objects.equals(layout.n, insets)) {
            layout.n = insets
            val topInset = insets.topInset()
            // Any top inset above zero turns background drawing on (o). The layout stays
            // willNotDraw only when there is no top inset and no background.
            val drawBackground = topInset > 0
            layout.o = drawBackground
            layout.setWillNotDraw(!drawBackground && layout.background == null)
            var impl = insets.impl
            // Insets that arrive already consumed are never shown to any child behavior.
            if (!impl.isConsumed()) {
                val childCount = layout.childCount
                // Each behavior of a child that fits system windows gets the insets in turn, until
                // one consumes them.
                for (i in 0 until childCount) {
                    val child = layout.getChildAt(i)
                    val registeredViews = ViewRegistry.views
                    val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).behavior
                    if (child.fitsSystemWindows && behavior != null) {
                        impl = behavior.onApplyWindowInsets(layout, child, impl)
                        if (impl.isConsumed()) break
                    }
                }
            }
            layout.requestLayout()
        }
        // Returns the incoming insets, not the result produced by the behaviors.
        return insets
    }

    override fun onFirstFrameRendered() {
        val renderer = wrapped as VideoRenderer
        // Throws before anything is dispatched if the renderer has no output surface.
        Assertions.checkStateNotNull(renderer.outputSurface)
        val surface = renderer.outputSurface
        val dispatcher = renderer.eventDispatcher
        val handler = dispatcher.handler
        // The event is posted with the elapsed realtime captured here, and only when the
        // dispatcher has a handler. firstFrameReported is set either way.
        if (handler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(U_2(dispatcher, surface, elapsedRealtime, 2))
        }
        renderer.firstFrameReported = true
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoCalls.setLinkUri(wrapped as ContentInfo.Builder, uri)
    }

    override fun build(): ContentPayload {
        // wrapped must be a ContentInfo.Builder, such as the one made by the ClipData constructor.
        // This builds the platform ContentInfo and wraps it.
        return ContentPayload(PlatformWrapper((wrapped as ContentInfo.Builder).build()))
    }

    override fun onMenuClosed(menu: MenuModel, allMenusAreClosing: Boolean) {
        var closedMenu = menu
        val rootMenu = closedMenu.rootMenu()
        val isSubMenu = rootMenu !== closedMenu
        // A closed submenu is resolved to its root menu, so the search finds the panel that owns
        // the whole menu tree.
        if (isSubMenu) {
            closedMenu = rootMenu
        }
        val delegate = wrapped as CompatDelegate
        val panels = delegate.panels
        // A null panels list counts as empty, and then no panel is found.
        val count = panels?.size ?: 0
        var index = 0
        var panel: PanelState?
        while (true) {
            if (index >= count) {
                panel = null
                break
            }
            panel = panels!![index]
            // Takes the first panel whose menu is the same object as the menu being closed.
            if (panel != null && panel.menu === closedMenu) {
                break
            }
            index++
        }
        if (panel != null) {
            // For a submenu, the panel is told it closed with the root menu and is then closed in
            // full. For a root menu, allMenusAreClosing is passed through.
            if (isSubMenu) {
                delegate.notifyPanelClosed(panel.featureId, panel, rootMenu)
                delegate.closePanel(panel, true)
            } else {
                delegate.closePanel(panel, allMenusAreClosing)
            }
        }
    }

    override fun onResult(result: ActivityResult) {
        val activity = wrapped as ProxyBillingActivityV2
        val data = result.data
        // The response code is read from the result intent before either of the steps below uses
        // it.
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
        val receiver = activity.c
        if (receiver != null) {
            // The receiver in field c, if set, gets the response code and the result extras.
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = result.resultCode
        // -1 is Activity.RESULT_OK, so any other result code, or any non-zero response code, is
        // logged. For example, resultCode 0 with responseCode 0 is still logged.
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode
            )
        }
        // The proxy activity finishes in every case.
        activity.finish()
    }

    /**
     * Cancels only tasks posted with this menu as their token, such as the delayed task from
     * onHoverEnter.
     */
    override fun onHoverExit(menu: MenuModel, item: MenuItem) {
        (wrapped as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    override fun setFlags(flags: Int) {
        ContentInfoCalls.setFlags(wrapped as ContentInfo.Builder, flags)
    }

    override fun onHoverEnter(menu: MenuModel, item: MenuItem) {
        val popup = wrapped as CascadingPopup
        // A null token removes every pending callback and message on the handler.
        popup.handler.removeCallbacksAndMessages(null)
        val shownMenus = popup.shownMenus
        val size = shownMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (shownMenus[index] as ShownMenu).menu) {
                break
            }
            index++
        }
        // A menu that is not among the shown menus posts nothing.
        if (index == -1) {
            return
        }
        // The task gets the shown menu after the hovered one, or null when the hovered menu is
        // last. Hovering index 1 of 3 passes index 2.
        index++
        val nextMenu = if (index < shownMenus.size) shownMenus[index] as ShownMenu else null
        val task = DeferredTask(this, nextMenu, item, menu, 4)
        val postTime = SystemClock.uptimeMillis() + 200L
        // Posted 200 ms ahead with the menu as its token, so a later onHoverExit for that menu can
        // cancel it.
        popup.handler.postAtTime(task, menu, postTime)
    }

    override fun onFrameDropped() {
        (wrapped as VideoRenderer).updateDroppedCounters(0, 1)
    }

    override fun onSubMenuOpened(menu: MenuModel): Boolean {
        // Only the root menu is reported, with feature id 108, and only when the delegate has an
        // action bar and a window callback and is not destroyed. The method returns true in every
        // case.
        if (menu === menu.rootMenu()) {
            val delegate = wrapped as CompatDelegate
            if (delegate.hasActionBar) {
                val callback = delegate.window.callback
                if (callback != null && !delegate.isDestroyed) {
                    callback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    override fun perform(view: View): Boolean {
        // Moves back by one page. The target is the given view's current item minus one, so item 3
        // leads to item 2.
        val item = (view as ViewPager2).currentItem - 1
        val pager = (wrapped as PagerAccessibility).pager as ViewPager2
        // The wrapped pager is moved only when its r flag is set. The method returns true either
        // way.
        if (pager.r) {
            pager.d(item)
        }
        return true
    }

    /**
     * These visitor callbacks ignore their input. Among the argument visitor methods only onArray
     * does any work, and onAnnotation returns null.
     */
    override fun onEnd() {
    }

    override fun onClassLiteral(name: Identifier, value: ClassLiteral) {
    }

    /**
     * Groups migrations in the wrapped LinkedHashMap by start version. Each start version maps to
     * a TreeMap keyed by end version, which keeps the end versions sorted.
     */
    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            val startVersion = migration.startVersion
            val byStartVersion = wrapped as LinkedHashMap<Int, Any>
            var existing = byStartVersion[startVersion]
            if (existing == null) {
                // The inner map is created the first time a start version appears.
                existing = TreeMap<Int, Migration>()
                byStartVersion[startVersion] = existing
            }
            val byEndVersion = existing as TreeMap<Int, Migration>
            val endVersion = migration.endVersion
            // A duplicate start and end pair is logged and then replaced, so the last migration
            // added wins. Adding 1 to 2 twice keeps the second one.
            if (byEndVersion.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + byEndVersion[endVersion] + " with " + migration)
            }
            byEndVersion[endVersion] = migration
        }
    }

    override fun onAnnotation(classKey: ClassKey, name: Identifier): ArgumentVisitor? {
        return null
    }

    override fun onValue(name: Identifier, value: Any?) {
    }

    override fun onEnum(name: Identifier, enumClass: ClassKey, entryName: Identifier) {
    }

    override fun lookup(classKey: ClassKey): ClassInfo? {
        // Searches the package fragments of the class's package in order and skips every fragment
        // that is not a LoadedPackagePart. It returns the first class data found, or null if none
        // has it.
        for (part in FragmentQueries.packageFragments(wrapped as FragmentProvider, classKey.packageName) as ArrayList<PackagePart>) {
            if (part is LoadedPackagePart) {
                val info = part.classDataSource.lookup(classKey)
                if (info != null) {
                    return info
                }
            }
        }
        return null
    }

    override fun onArray(name: Identifier): ArrayArgumentVisitor? {
        // Only an array argument named b gets a visitor. Every other name returns null.
        if ("b" == name.asText()) {
            return ArrayValueVisitor(this, 2)
        }
        return null
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoCalls.setExtras(wrapped as ContentInfo.Builder, bundle)
    }

    fun onAudioSinkError(error: Exception) {
        androidx.media3.common.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (wrapped as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler
        // The error is logged in every case, but the event is posted only when the dispatcher has
        // a handler.
        if (handler != null) {
            handler.post(DispatchTask(dispatcher, error, 4))
        }
    }

    fun findClass(javaClass: JavaClassRef): ClassDecl? {
        val qualifiedName = javaClass.qualifiedName()
        if (qualifiedName != null) {
            val originKinds = LightClassOriginKind.values()
        }
        val declaringClass = javaClass.type.declaringClass
        val outer = if (declaringClass != null) JavaClassRef(declaringClass) else null
        // A nested class is resolved through its outer class first, recursively, and then looked
        // up by short name in that class's inner scope. A missing outer class, or a classifier
        // that is not a ClassDecl, gives null.
        if (outer != null) {
            val outerClass = findClass(outer)
            val scope = outerClass?.innerScope()
            val classifier = scope?.getClassifier(javaClass.shortName(), NoLookupLocation.FROM_JAVA_LOADER)
            return classifier as? ClassDecl
        }
        // A top-level class without a qualified name cannot be located.
        if (qualifiedName == null) {
            return null
        }
        val parent = qualifiedName.parent()
        // Only the first package found for the parent name is used, and its resolver resolves the
        // class by short name.
        val packagePart = (wrapped as PackageIndex).packagesFor(parent).firstOrNull() as LazyPackage?
        var result: ClassDecl? = null
        if (packagePart != null) {
            val resolver = packagePart.context.resolver
            result = resolver.resolveClass(javaClass.shortName(), javaClass)
        }
        return result
    }

    override fun get(): Any? {
        // Reads the holder's current value on each call rather than caching it.
        return (wrapped as ValueHolder).value
    }

    /**
     * On API 28 and above the device is wrapped in CameraDeviceApi28, and requireNonNull throws
     * for a null device. Older versions use CameraDeviceBase with the handler wrapped.
     */
    constructor(device: CameraDevice, handler: Handler) : this(
        if (Build.VERSION.SDK_INT >= 28) CameraDeviceApi28(Objects.requireNonNull(device), null)
        else CameraDeviceBase(device, PlatformWrapper(handler, 18))
    )

    /**
     * Wraps a ContentInfo.Builder for the clip and source, which is the type the setter and build
     * methods cast to.
     */
    constructor(data: ClipData, source: Int) : this(ContentInfoCalls.createBuilder(data, source))

    /**
     * Kind 14 wraps a plain Any. Every other kind wraps an empty LinkedHashMap, the type
     * addMigrations expects.
     */
    constructor(kind: Int) : this(
        when (kind) {
            14 -> Any()
            else -> LinkedHashMap<Any?, Any?>()
        }
    )
}
