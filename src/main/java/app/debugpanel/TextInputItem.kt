/*
 * Inflates a row with a title and a text field filled with value. When a listener is set, tapping
 * the field calls it with note, and any Exception is printed. The field is kept in input so later
 * code can push new text into a view that already exists.
 */
package app.debugpanel

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.android.haki.R
import com.android.haki.debugger.HakiDebuggerActivity
import com.google.android.material.textfield.TextInputEditText

class TextInputItem(
    val title: String,
    var value: String,
    var note: String?,
    val listener: ((Any?) -> Any?)?
) : DebugItem {
    var input: TextInputEditText? = null
    override fun createView(activity: HakiDebuggerActivity, layout: LinearLayout): View {
         // Passing false for attachToRoot means the row is not added to layout here; the caller
         // must add the returned view.
         val view = LayoutInflater.from(activity).inflate(R.layout.debug_layout_item_input, layout, false)
        val titleView = view.findViewById<TextView>(R.id.debugText)
        input = view.findViewById<TextInputEditText>(R.id.debugTextInput)
        titleView.text = title
        input?.setText(value)

        if (listener != null) {
            input?.setOnClickListener {
                try {
                   // The listener gets note, not the field's current text. For ConfigLambda rows
                   // this is the raw value rather than the displayed description.
                   listener(note)
                } catch (e: Exception) {
                    println(e)
                }
            }
        }

        return view
    }

}
