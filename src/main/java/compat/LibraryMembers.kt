package compat

import android.os.ResultReceiver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProxyBillingActivityV2
import view.groups.InsetsHolder

// R8's names for library members that WrapperAdapter reads and writes. Private fields are reached by their
// names in the library's classes.

private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

/** CoordinatorLayout's mLastInsets. */
internal var CoordinatorLayout.n: InsetsHolder?
    get() = lastWindowInsets?.let { InsetsHolder(it) }
    set(value) = field(CoordinatorLayout::class.java, "mLastInsets").set(this, value?.impl)

/** CoordinatorLayout's mDrawStatusBarBackground. */
internal var CoordinatorLayout.o: Boolean
    get() = field(CoordinatorLayout::class.java, "mDrawStatusBarBackground").getBoolean(this)
    set(value) = field(CoordinatorLayout::class.java, "mDrawStatusBarBackground").setBoolean(this, value)

/** ViewPager2's mUserInputEnabled. */
internal val ViewPager2.r: Boolean
    get() = isUserInputEnabled

/** ViewPager2's smooth move to a page, as its accessibility commands make it. */
internal fun ViewPager2.d(item: Int) = setCurrentItem(item, true)

/** ProxyBillingActivityV2's receiver of the alternative-billing-only dialog's result. */
internal val ProxyBillingActivityV2.c: ResultReceiver?
    get() = field(ProxyBillingActivityV2::class.java, "zzc").get(this) as ResultReceiver?

/** BillingResult's response code. */
internal val BillingResult.a: Int
    get() = responseCode
