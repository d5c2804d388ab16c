/*
 * Walks a context's wrapper chain to find its activity, and tests whether an activity is neither
 * finishing nor destroyed.
 */
package app.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity that [context] belongs to, if any.
 */
fun findActivity(context: Context): Activity? {
    var current: Context? = context
    while (current is ContextWrapper) {
        // This is checked before unwrapping because an Activity is itself a ContextWrapper. A
        // chain that ends in a non-wrapper context yields null.
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

fun isActivityAlive(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed
