package app.rating

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import ui.binding.BindingDialogFragment
import app.ui.binding.EpoxyListBinding
import app.ui.binding.submitModels
import com.google.firebase.analytics.ParametersBuilder
import com.norletor.dogtranslatorviews.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * A dialog asking the user to rate the app with stars and to leave feedback.
 */
class RatingDialog : BindingDialogFragment<EpoxyListBinding>() {

  /** Callback invoked when a submission is made. */
  val onSubmit: (rating: Int, feedback: String) -> Unit = { _, _ -> }

  /** A rating value used to show stars. */
  val rating = MutableStateFlow(-1)

  /** A text value for any feedback the user may have entered. */
  val feedbackText = MutableStateFlow("")

  /** The intro countdown that fills up the stars one by one. */
  var job: Job? = null

  override fun createBinding(inflater: LayoutInflater) =
    EpoxyListBinding.bind(
      inflater.inflate(R.layout.epoxy_list, null, false)
    )

  override val dialogHeight: Int? get() = ViewGroup.LayoutParams.WRAP_CONTENT

  /**
   * 80% of the screen width, e.g. 1080 px gives 864 px.
   */
  override val dialogWidth: Int? get() =
    resources.displayMetrics.widthPixels.times(0.8f).roundToInt()

  override fun onDialogShown() {

    AnalyticsLogger.logScreen(6, "scDialogRating", null)

    binding.run {

      lifecycleScope.launch {
        // Collection stops below STARTED and restarts from the current state when the dialog is
        // started again.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
          collectRatingState()
        }
      }

      // Avoid flicker when star items change
      list.itemAnimator?.changeDuration = 0L

      input.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
          // A null Editable is stored as an empty string.
          feedbackText.value = s?.toString().orEmpty()
        }
      })

      // Inside binding.run, this is the binding; ClickHandler case 0 expects exactly this target
      // and extra.
      label.setOnClickListener(
        ClickHandler(0, this@RatingDialog, this)
      )

      // The intro sets rating to -1 through -5. Negative values mean "filling", and stars use the
      // absolute value. With 400 ms steps, -5 is reached at about 1600 ms and reset to 0 at about
      // 2800 ms.
      job =
        lifecycleScope.launch(Dispatchers.IO) {
          // add slight delay so users can notice stars are filled up
          delay(400)
          while (true) {
            // This check comes before the decrement, so -5 is the lowest value reached.
            if (rating.value == -5) {
              // Let the last star animation play out before resetting
              delay(800)
              rating.value = 0

              withContext(Dispatchers.Main) {
                input.requestFocus()
              }
              // The loop stops at its next suspension point.
              cancel()

            } else {
              rating.value = rating.value - 1
            }

            // This leaves a 400 ms delay between each star.
            delay(400)
          }
        }
    }
  }

  private suspend fun collectRatingState() {
    // The feedback text is ignored here; it only makes the stars resubmit. collectLatest drops a
    // submission that a newer value replaces.
    combine(rating, feedbackText) { value, text -> value to text }
      .collectLatest { (value, _) ->
        binding.list.submitModels(
          (1..5).map { index ->
            // A tap ends the intro, so the chosen rating stays.
            RatingStarItem(RatingModel(index, value)) { model, _ -> job?.cancel(); rating.value = model.index }
          }
        )
      }
  }

  fun showRatingPrompt() {
    // Log rating 5 analytics
    AnalyticsLogger.logEvent("scDialogRating_5", null, ParametersBuilder().bundle)

    context?.let {
      // Opens this app's own store page, found by its package name.
      val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=${it.packageName}")
      )
      it.startActivity(intent)
    }
    val message =
      "Would you like to give us a 5-star rating to support us? We are very grateful for this!"
    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
  }

}
