/*
 * Gathers debug rows under a title in the order they are added. Buttons become ActionButtonItem
 * and fields become TextInputItem, each appended to items.
 */
package app.debugpanel

class DebugSection(val title: String) {
    val items = mutableListOf<DebugItem>()
    private val entries = LinkedHashMap<String, Any>()

    fun addButton(label: String, action: () -> Unit) {
        items += ActionButtonItem(label, action)
    }

    fun addTextField(
        label: String,
        value: String,
        copyText: String?,
        listener: (Any?) -> Any?
    ): TextInputItem {
        // The item is returned so a caller can update it later, as TextLoadCoroutine does through
        // value, note and input.
        val item = TextInputItem(label, value, copyText, listener)
        items += item
        return item
    }

    companion object {
        /**
         * The same as [section].addTextField, for callers that name it on the class.
         */
        @JvmStatic
        fun addTextField(
            section: DebugSection,
            label: String,
            value: String,
            copyText: String?,
            listener: (Any?) -> Any?
        ): TextInputItem = section.addTextField(label, value, copyText, listener)
    }
}
