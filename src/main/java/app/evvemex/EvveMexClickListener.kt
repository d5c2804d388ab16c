package app.evvemex

import android.view.View

import com.norletor.dogtranslatorviews.presentation.screens.translatepettohuman.TranslateEvveMexFragment

import kotlinx.coroutines.flow.update

class EvveMexClickListener(
    val fragment: TranslateEvveMexFragment,
    val kind: Int
) : View.OnClickListener {

    /**
     * Kind 0 (the secondary card) chooses pet to human, and any other kind human to pet. Only
     * isHumanToPet changes; all other
     * state fields are copied over.
     */
    override fun onClick(view: View) {
        val fragment = fragment
            when (kind) {
                0 -> {
                    fragment.viewModel.state.update {
                        it.copy(isHumanToPet = false)
                    }
                }

                else -> {
                    fragment.viewModel.state.update {
                        it.copy(isHumanToPet = true)
                    }
                }
            }
    }
}
