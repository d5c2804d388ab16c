/*
 * Shows a pet-to-human translation result passed in the arguments. onViewReady stores the argument
 * model in viewModel.result. A collector then renders the state's result text and image. Two
 * banner ads are loaded, and the four buttons go to PetResultClickHandler with indices 0 to 3.
 * Going back deletes the result unless the state marks it saved, then pops the back stack.
 */
package com.norletor.dogtranslatorviews.presentation.screens.pettohumanresult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.android.haki.ads.base.HakiAdView
import com.norletor.dogtranslatorviews.data.model.EvveMexModel
import app.ui.binding.FragmentTranslateEvveMexResultBinding
import delegates.MediaModelDelegate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.binding.ScreenTagged
import ui.binding.BindingFragment
import com.bumptech.glide.Glide
import com.norletor.dogtranslatorviews.R
import resultui.PetResultClickHandler
import resultui.PetToHumanResultViewModel

class TranslateEvveMexResultFragment : BindingFragment<FragmentTranslateEvveMexResultBinding>(), ScreenTagged {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentTranslateEvveMexResultBinding.inflate(inflater, container, false)
    }

    val viewModel: PetToHumanResultViewModel by viewModels()
    /**
     * Read from the arguments under PET_TO_HUMAN_RESULT and may be null.
     */
    private val evveMexResult: EvveMexModel? by MediaModelDelegate(EvveMexModel::class.java, null, PET_TO_HUMAN_RESULT)

    companion object {
        private const val SCREEN_NAME = "scTranslatePetResult"

        const val PET_TO_HUMAN_RESULT = "PET_TO_HUMAN_RESULT"

        /** EvveMexUiUpdater's name for the argument key. */
        const val ARGUMENT_KEY = PET_TO_HUMAN_RESULT
    }

    override val screenTitle: String
        get() {
        return SCREEN_NAME
    }

    override fun onViewReady() {
        // Runs only when arguments exist; even then the stored value may be null.
        arguments?.let {
            viewModel.result.set(evveMexResult)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow.collectLatest {
                // The picked phrase and its picture.
                val model = it.result ?: return@collectLatest
                binding?.apply {
                    textResult.text = model.text
                    // Glide.with(view) ties the load to that view. The placeholder shows until the
                    // image loads, including when the load fails.
                    Glide.with(imageResult).load(model.imageUrl).placeholder(R.drawable.img_result_sound).into(imageResult)
                }
            }
        }
        binding?.apply {
            HakiAdView.loadAd(adViewTop)
            HakiAdView.loadAd(adViewBottom)
            buttonOne.setOnClickListener(PetResultClickHandler(this@TranslateEvveMexResultFragment, 0))
            buttonTwo.setOnClickListener(PetResultClickHandler(this@TranslateEvveMexResultFragment, 1))
            buttonThree.setOnClickListener(PetResultClickHandler(this@TranslateEvveMexResultFragment, 2))
            buttonFour.setOnClickListener(PetResultClickHandler(this@TranslateEvveMexResultFragment, 3))
        }
    }

    override fun onBackPressed() {
        // Deletion and the pop run in one coroutine, so the pop happens only after deleteResult
        // returns.
        viewLifecycleOwner.lifecycleScope.launch {
            // A saved result is kept; only an unsaved one is deleted on the way back.
            if (viewModel.uiStateFlow.value.isSaved.not()) {
                viewModel.deleteResult()
            }
            navController?.popBackStack()
        }
    }
}
