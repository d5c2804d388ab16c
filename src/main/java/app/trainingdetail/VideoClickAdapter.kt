package app.trainingdetail

import com.android.haki.ads.base.AdType
import com.norletor.dogtranslatorviews.presentation.screens.trainingdetail.TrainingDetailFragment
import detail.TrainingDetailAction
import tracking.AdEventTracker

/**
 * The programme detail's clicks: kind 0 (the back icon) goes back as the Back key does; any other
 * kind (a video in the carousel) opens the programme's videos after the same interstitial as the
 * start card.
 */
class VideoClickAdapter(private val fragment: TrainingDetailFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.onBackPressed()
            else -> AdEventTracker.showAd("scTrainingDetail_Video_CLICK", AdType.INTERSTITIAL, TrainingDetailAction(fragment, 1))
        }
    }
}
