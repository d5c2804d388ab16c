/*
 * Base for dialogs whose content is a view binding. onCreateDialog inflates the subclass's binding
 * with the dialog's own inflater, clears the window background and sets the binding root as
 * content. onStart then sizes the window and calls onDialogShown. binding is lateinit and assigned
 * only in onCreateDialog, so subclasses must not read it before then.
 */
package ui.binding

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.ui.binding.EpoxyListBinding

/**
 * DialogFragment for binding views.
 */
public abstract class BindingDialogFragment<BINDING : ViewBinding> : DialogFragment() {

    /**
     * Both overrides must be non-null for onStart to resize the window; if either is null, the
     * window keeps its default layout.
     */
    public open val dialogWidth: Int?
        get() = null

    public open val dialogHeight: Int?
        get() = null

    public lateinit var binding: BINDING

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val inflater = dialog.layoutInflater
        binding = createBinding(inflater)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(binding.root)
        return dialog
    }

    public abstract fun createBinding(inflater: LayoutInflater): BINDING

    final override fun onStart() {
        super.onStart()

        val dialog = dialog

        // safety check
        dialog?.window?.let { window ->
            if (dialogWidth != null && dialogHeight != null) {
                window.setLayout(
                    dialogWidth!!,
                    dialogHeight!!
                )
            }
        }
        onDialogShown()
    }

    public abstract fun onDialogShown()
}
