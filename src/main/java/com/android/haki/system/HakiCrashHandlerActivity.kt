/*
 * Shows the crash screen, where the user can type feedback and either submit it or follow a link.
 * onCreate picks a theme, inflates the layout with view binding, pads it for the system bars and
 * logs two analytics events. It then wires up the text watcher and the click listeners, each of
 * which gets this activity and can read the typed text through userMessage.
 */
package com.android.haki.system

import android.graphics.Paint
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.config.CrashReportActivityClickListener
import app.rating.RatingTextWatcher
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.initialize
import databinding.CrashHandlerBinding

class HakiCrashHandlerActivity : AppCompatActivity() {

    val tag = "HakiCrashHandlerActivity"
    var message: String = ""

    /**
     * The feedback typed on this screen, as the click listeners read it.
     */
    var userMessage: String
        get() = message
        set(value) { message = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checks whether the current theme defines crashHandlerTheme. The attribute is read once
        // and the array is recycled right after, as TypedArray requires.
        val typedValue = intArrayOf(R.attr.crashHandlerTheme)
        val typedArray = theme.obtainStyledAttributes(typedValue)
        val hasTheme = typedArray.hasValue(0)
        typedArray.recycle()

        // The fallback theme is set here, before any view is inflated, because setTheme only
        // affects views created after it.
        if (!hasTheme) {
            val defaultTheme = R.style.Theme_HakiLib
            setTheme(defaultTheme)
        }

        enableEdgeToEdge()

        val inflater = layoutInflater
        val binding = CrashHandlerBinding.bind(inflater.inflate(R.layout.crash_handler, null, false))
        val view = binding.root
        setContentView(view)

        // Pads the root by the system bar insets so that, with edge-to-edge on, content is not
        // drawn under the status or navigation bar. The insets are returned unconsumed, so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        Firebase.initialize(this)
        Firebase.analytics.logEvent("scCrashHandler") {}

        // The screen-view event reports the same name as both the screen name and the screen
        // class, matching the custom event logged just above.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "scCrashHandler")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "scCrashHandler")
        }

        binding.messageInput.addTextChangedListener(RatingTextWatcher(this, 1))

        // The submit button and the underlined link share one listener class and are told apart
        // only by the second argument.
        binding.submitButton.setOnClickListener(CrashReportActivityClickListener(this, 0))

        binding.linkText.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(CrashReportActivityClickListener(this@HakiCrashHandlerActivity, 1))
        }
    }
}
