/*
 * Tells DiffUtil when two items are the same entry (matching ids) and when their contents are
 * unchanged (equals), with the model class chosen by type.
 */
package app.discovery

import androidx.recyclerview.widget.DiffUtil
import com.airbnb.epoxy.DiffPayload
import com.airbnb.epoxy.EpoxyModel
import com.norletor.dogtranslatorviews.data.model.DiscoveryModel
import com.norletor.dogtranslatorviews.data.model.DorriNexModel

/**
 * type 0 compares DiscoveryModel, type 1 compares EpoxyModel, and any other value compares
 * DorriNexModel. Items of another class make the casts throw.
 */
class ItemDiffCallback(private val type: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean =
        when (type) {
            0 -> oldItem as DiscoveryModel == newItem as DiscoveryModel
            1 -> oldItem as EpoxyModel<*> == newItem as EpoxyModel<*>
            else -> oldItem as DorriNexModel == newItem as DorriNexModel
        }

    /**
     * DiffUtil calls areContentsTheSame only for pairs that pass this id check, so a changed id
     * appears as a removal plus an insertion.
     */
    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean =
        when (type) {
            0 -> (oldItem as DiscoveryModel).id == (newItem as DiscoveryModel).id
            1 -> (oldItem as EpoxyModel<*>).id() == (newItem as EpoxyModel<*>).id()
            else -> (oldItem as DorriNexModel).idVideo == (newItem as DorriNexModel).idVideo
        }

    override fun getChangePayload(
        oldItem: Any,
        newItem: Any,
    ): Any? =
        when (type) {
            // Only EpoxyModel items get a payload, which wraps the old model. Other types fall
            // back to the default, which returns null.
            1 -> DiffPayload(oldItem as EpoxyModel<*>)
            else -> super.getChangePayload(oldItem, newItem)
        }
}
