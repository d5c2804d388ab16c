package app.debugpanel

/**
 * items keeps insertion order.
 */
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
        // The item is returned so the caller can update its value and text later.
        val item = TextInputItem(label, value, copyText, listener)
        items += item
        return item
    }

}
