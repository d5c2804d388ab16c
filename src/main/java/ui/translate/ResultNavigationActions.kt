package ui.translate

import app.ad.AdSession
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.presentation.screens.humantopetresult.TranslateHumanToPetResultFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter

/** After the result screen's button interstitial: asks for destination [code] (0 sounds, 1 back, 2 home). */
class ResultCoroutineAction(
    private val fragment: TranslateHumanToPetResultFragment,
    private val code: Int
) : (AdSession) -> Any? {
    override fun invoke(session: AdSession): Any? = fragment.viewModel.navigationEvent.tryEmit(code)
}

/** Follows the result view model's navigation events with [code]; [go] leaves the screen. */
abstract class ResultNavigationAction(
    private val fragment: TranslateHumanToPetResultFragment,
    private val code: Int
) : suspend (CoroutineScope) -> Unit {

    abstract fun go(fragment: TranslateHumanToPetResultFragment)

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.navigationEvent.filter { it == code }.collect { go(fragment) }
    }
}

/** "Sound now": opens the pet sound board. */
class SoundCoroutineAction(fragment: TranslateHumanToPetResultFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    ResultNavigationAction(fragment, 0) {
    override fun go(fragment: TranslateHumanToPetResultFragment) {
        fragment.navController?.navigate(R.id.chooseAudioMainScreen)
    }
}

/** Close / translate again: back to the record page. */
class RetranslateCoroutineAction(fragment: TranslateHumanToPetResultFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    ResultNavigationAction(fragment, 1) {
    override fun go(fragment: TranslateHumanToPetResultFragment) {
        fragment.navController?.popBackStack()
    }
}

/** Home. */
class HomeCoroutineAction(fragment: TranslateHumanToPetResultFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    ResultNavigationAction(fragment, 2) {
    override fun go(fragment: TranslateHumanToPetResultFragment) {
        fragment.navController?.navigate(R.id.homeScreen)
    }
}
