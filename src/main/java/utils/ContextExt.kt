package utils

import android.app.Activity
import android.content.Context

/**
 * The activity that this context belongs to, if any.
 */
fun Context.findActivity(): Activity? = app.context.findActivity(this)
