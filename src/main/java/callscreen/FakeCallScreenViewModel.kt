package callscreen

import androidx.lifecycle.ViewModel
import app.player.PlayerController
import appcontext.appContext
import com.bumptech.glide.Glide
import com.norletor.dogtranslatorviews.data.model.FakeCallModel
import com.norletor.dogtranslatorviews.data.model.getAcceptRawRes
import com.norletor.dogtranslatorviews.data.model.getRejectRawRes
import com.norletor.dogtranslatorviews.presentation.screens.fakecallscreen.FakeCallScreenFragment
import kotlinx.coroutines.flow.MutableStateFlow
import util.visible

/** What the call screen shows. */
sealed interface FakeCallScreenState

/** The pet's call rings: its name, picture and the accept and reject animations. */
data class LoadModelState(val model: FakeCallModel) : FakeCallScreenState

/** The call was accepted: the pet's video plays beside the front camera preview. */
data class AcceptedState(val model: FakeCallModel) : FakeCallScreenState

/** The call ended: the screen closes. */
data object DismissState : FakeCallScreenState

/**
 * The incoming fake call of one pet: rings until accepted (then plays the pet's video) or
 * rejected (then ends).
 */
class FakeCallScreenViewModel : ViewModel() {
    val screenState = MutableStateFlow<FakeCallScreenState?>(null)

    /** Plays the caller's video once the call is accepted. */
    var player: PlayerController? = PlayerController(appContext())

    /** Accepts the ringing call: its video starts. */
    fun accept() {
        val state = screenState.value as? LoadModelState ?: return
        player?.setSource(state.model.url)
        player?.start()
        screenState.value = AcceptedState(state.model)
    }

    /** Ends the call. */
    fun dismiss() {
        screenState.value = DismissState
    }

    /** Shows each screen state on [fragment]; suspends while the screen collects. */
    suspend fun collectState(fragment: FakeCallScreenFragment) {
        screenState.collect { state ->
            val binding = fragment.binding as app.ui.binding.PreviewMediaBinding? ?: return@collect
            when (state) {
                is LoadModelState -> with(binding) {
                    title.text = state.model.name
                    Glide.with(thumbnail).load(state.model.imageUrl).into(thumbnail)
                    Glide.with(view).load(state.model.thumbnailUrl).into(view)
                    view2.setAnimation(state.model.getAcceptRawRes())
                    view3.setAnimation(state.model.getRejectRawRes())
                    view2.repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
                    view3.repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
                    view2.playAnimation()
                    view3.playAnimation()
                    player.visible = false
                    preview.visible = false
                }
                is AcceptedState -> with(binding) {
                    view2.cancelAnimation()
                    view2.visible = false
                    player.visible = true
                    preview.visible = true
                }
                DismissState -> {
                    player?.stop()
                    fragment.navController?.popBackStack()
                }
                null -> Unit
            }
        }
    }
}

/** The call screen's names for the player's stop and release. */
fun PlayerController.stopPlayer() = stop()

fun PlayerController.releasePlayer() = release()
