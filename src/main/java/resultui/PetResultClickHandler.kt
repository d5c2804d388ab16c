/*
 * Routes a tap on one of the pet-to-human result screen's buttons to the fragment, with the kind
 * fixed when the listener is built; kinds past 2 all navigate home.
 */
package resultui

import android.content.Intent
import android.view.View
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.presentation.screens.pettohumanresult.TranslateEvveMexResultFragment

/**
 * The pet-to-human result buttons: 0 back (as the back key), 1 keep the phrase, 2 share the
 * phrase, 3 home.
 */
class PetResultClickHandler(
    private val fragment: TranslateEvveMexResultFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.onBackPressed()
            1 -> fragment.viewModel.save()
            2 -> {
                // If the current state holds no phrase the tap returns here, before any share
                // intent is built.
                val text = fragment.viewModel.uiStateFlow.value.result?.text ?: return
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                fragment.startActivity(Intent.createChooser(send, null))
            }
            else -> fragment.navController?.navigate(R.id.homeScreen)
        }
    }
}
