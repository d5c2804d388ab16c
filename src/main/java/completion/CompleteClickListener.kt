package completion

import android.view.View
import app.ad.AdSession
import bridetra.BrideTraClickListener
import com.norletor.dogtranslatorviews.presentation.screens.bridetra.BrideTraFragment

/**
 * The rating screen's buttons: [BrideTraClickListener] of the same kind, run straight away (no ad).
 */
class CompleteClickListener(private val fragment: BrideTraFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = BrideTraClickListener(fragment, kind).invoke(AdSession(null))
}

/** The rating screen's action after the Back interstitial: kind 0 goes back. */
typealias CompleteBackAction = BrideTraClickListener
