package app.discovery

import com.norletor.dogtranslatorviews.data.model.DiscoveryModel

/** Hands each list of discovery videos to the fragment's pager. */
class DiscoveryListCollector(private val fragment: DiscoveryFragment) : suspend (List<DiscoveryModel>) -> Unit {
    override suspend fun invoke(list: List<DiscoveryModel>) {
        fragment.adapter?.submitList(list)
    }
}
