package app.ui.text

import android.widget.TextView

/** A text row whose shown text ClickHandler copies to the clipboard. */
interface TextItem {
    val text: TextView
}
