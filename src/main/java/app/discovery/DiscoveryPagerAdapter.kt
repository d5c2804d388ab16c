/*
 * Feeds ViewPager2 one fragment per list item, keeping the list in an AsyncListDiffer whose
 * updates are reported to this adapter. Type 0 builds DiscoveryDetailFragment pages from
 * DiscoveryModel items. Any other type builds DorriNexPlayerFragment pages from DorriNexModel
 * items, so the submitted list must match the type or createFragment throws on the cast.
 */
package app.discovery

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import app.dorrinex.DorriNexPlayerFragment
import com.norletor.dogtranslatorviews.data.model.DiscoveryModel
import com.norletor.dogtranslatorviews.data.model.DorriNexModel
import ui.binding.BindingFragment

class DiscoveryPagerAdapter(
    fragment: BindingFragment<*>,
    itemCallback: DiffUtil.ItemCallback<Any>,
    private val type: Int,
) : FragmentStateAdapter(fragment) {
    /**
     * Diffs run off the main thread. getItemCount and createFragment read currentList, which
     * changes only once a diff result is dispatched.
     */
    private val differ = AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(itemCallback).build())

    fun submitList(list: List<Any>?) {
        differ.submitList(list)
    }

    override fun createFragment(position: Int): Fragment =
        when (type) {
            0 -> {
                val discoveryModel: DiscoveryModel = differ.currentList[position] as DiscoveryModel
                val fragment = DiscoveryDetailFragment()
                // This is the same key DiscoveryDetailFragment reads its model under.
                fragment.arguments = bundleOf(DiscoveryDetailFragment.KEY_DISCOVERY_MODEL to discoveryModel)
                fragment
            }
            else -> {
                val videoModel: DorriNexModel = differ.currentList[position] as DorriNexModel
                DorriNexPlayerFragment().apply {
                    arguments = Bundle().apply { putSerializable(DorriNexPlayerFragment.VIDEO_URL_KEY, videoModel) }
                }
            }
        }

    override fun getItemCount(): Int = differ.currentList.size
}
