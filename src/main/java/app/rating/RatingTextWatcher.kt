/*
 * Copies the text of an edit field into the crash screen's user message on every change.
 */
package app.rating

import android.text.Editable
import android.text.TextWatcher
import com.android.haki.system.HakiCrashHandlerActivity

/**
 * Keeps the typed feedback: kind 1 is the crash screen's feedback input.
 */
class RatingTextWatcher(
    private val activity: HakiCrashHandlerActivity,
    private val kind: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The whole text replaces the message each time; a null Editable stores an empty string.
        activity.userMessage = s?.toString().orEmpty()
    }
}
