/*
 * Drives a five-page onboarding pager from a fixed table. Position AD_PAGE uses the ad layout and
 * hands its ad view to loadAd when bound. The other positions use the intro layout and take their
 * image, title and text from PAGES. Because the ad page sits between intro pages, later positions
 * shift down by one to index the four-entry table.
 */
package onboardingui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.haki.ads.base.HakiAdView
import com.norletor.dogtranslatorviews.R

/**
 * The five onboarding pages: four intro pages (image, title, text) and, at [AD_PAGE], a page that
 * holds only a full-page ad, which [loadAd] fills when the page is bound.
 */
class PagerAdapter(private val loadAd: (HakiAdView) -> Any?) :
    RecyclerView.Adapter<PagerAdapter.PageHolder>() {

    class PageHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = PAGE_COUNT

    /**
     * The layout id itself is the view type, so onCreateViewHolder inflates it directly and the
     * two page kinds never share holders.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == AD_PAGE) R.layout.item_onboarding_ad else R.layout.item_onboarding_page

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val view = holder.itemView
        if (position == AD_PAGE) {
            // The value loadAd returns is ignored, and the call runs again on every rebind of this
            // position.
            loadAd(view.findViewById(R.id.onboardingAdView))
            return
        }
        // Positions 0 to 2 index PAGES directly, and position 4 maps to index 3, so position 4
        // shows img_onboarding_4.
        val page = PAGES[if (position > AD_PAGE) position - 1 else position]
        view.findViewById<ImageView>(R.id.onboardingImage).setImageResource(page[0])
        view.findViewById<TextView>(R.id.onboardingTitle).setText(page[1])
        view.findViewById<TextView>(R.id.onboardingText).setText(page[2])
    }

    companion object {
        /**
         * Must equal PAGES.size + 1, or the shifted index runs past the table.
         */
        const val PAGE_COUNT = 5
        const val AD_PAGE = 3

        /** Image, title and text of the intro pages, in page order. */
        private val PAGES = listOf(
            intArrayOf(R.drawable.img_onboarding_1, R.string.onboarding_title_1, R.string.onboarding_text_1),
            intArrayOf(R.drawable.img_onboarding_2, R.string.onboarding_title_2, R.string.onboarding_text_2),
            intArrayOf(R.drawable.img_onboarding_3, R.string.onboarding_title_3, R.string.onboarding_text_3),
            intArrayOf(R.drawable.img_onboarding_4, R.string.onboarding_title_4, R.string.onboarding_text_4),
        )
    }
}
