/*
 * Shows a non-cancellable, full-screen update prompt over the given activity and logs an analytics
 * event once it is attached to the window. The layout is inflated and bound in onCreate, so
 * binding can only be used after that call. The close button appears only when showCloseButton is
 * true, and each button gets an AppUpdateClickListener, told apart by its second argument.
 */
package app.callbacks2

import app.analytics.AnalyticsLogger
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.norletor.dogtranslatorviews.R
import databinding.DialogAppUpdateBinding

class AppUpdateDialog(
    activity: Activity,
    val showCloseButton: Boolean,
    val onConfirm: DependencyProvider
) : Dialog(activity, 2132083028) {

    lateinit var binding: DialogAppUpdateBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AnalyticsLogger.logEvent(6, "scAppUpdateDialog", null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent window background lets the inflated layout draw its own edges instead of
        // sitting on the default dialog backdrop.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogAppUpdateBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_app_update, null, false)
        )
        setContentView(binding.root)
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // With cancelling turned off, back presses and outside touches do not close the dialog, so
        // leaving it depends on the button listeners.
        setCancelable(false)

        if (showCloseButton) {
            binding.closeButton.visibility = View.VISIBLE
            binding.closeButton.setOnClickListener(AppUpdateClickListener(this, 0))
        } else {
            binding.closeButton.visibility = View.GONE
        }

        binding.updateButton.setOnClickListener(AppUpdateClickListener(this, 1))
    }
}
