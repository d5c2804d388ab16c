/*
 * Draws a rounded, half-transparent grey box that holds space on screen; the init block gives it a
 * GradientDrawable background whose 8 dp corner radius is converted to pixels by dpToPx.
 */
package com.android.haki.ads.helper

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep

/**
 * Rounded, semi-transparent grey placeholder view.
 *
 * **XML**:
 * ```xml
 * <com.android.haki.ads.helper.PlaceholderView
 *     android:id="@+id/adPlaceholder"
 *     android:layout_width="match_parent"
 *     android:layout_height="250dp" />
 * ```
 */
@Keep
open class PlaceholderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(Color.parseColor("#80AAAAAA"))
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#80AAAAAA"))
            cornerRadius = dpToPx(8)
        }
    }

    /**
     * Scales by densityDpi / 160, using the system display metrics rather than the view's context;
     * at 480 dpi, 8 dp gives 480 / 160 * 8 = 24 px.
     */
    fun dpToPx(dp: Int): Float = Resources.getSystem().displayMetrics.densityDpi / 160f * dp
}
