/*
 * Sets each tab's label for TabLayoutMediator from the fragment's string resources, choosing the
 * string by tab position.
 */
package com.norletor.dogtranslatorviews.presentation.screens.translate

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norletor.dogtranslatorviews.R

/** The translate hub's tab titles, in PagerTabsAdapter's page order: dog, cat, gallery. */
class TranslateTabTitles(private val fragment: TranslateFragment) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(
            when (position) {
                // Position 0 is dog and 1 is cat; every other position, such as 2 or 7, gets the
                // gallery title.
                0 -> R.string.translate_tab_dog
                1 -> R.string.translate_tab_cat
                else -> R.string.translate_tab_gallery
            }
        )
    }
}
