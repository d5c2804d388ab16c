/*
 * Reads a value on the IO dispatcher, then writes it into a TextInputItem's value, note and text
 * field. A null result leaves the item unchanged.
 */
package app.debugpanel

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TextLoadCoroutine(val item: TextInputItem, val context: Context){
    suspend fun run() {
        val value = withContext(Dispatchers.IO) {
            AdvertisingIdReader(context)()
        }
        if (value != null) {
            item.value = value
            item.note = value
            // If createView has not run yet, input is null and only value and note change;
            // createView shows the new value later.
            item.input?.setText(value)
        }
        return
    }
}
