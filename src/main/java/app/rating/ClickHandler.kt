/*
 * Routes clicks from several screens through one listener class, choosing the action by the
 * integer handlerId. Each branch casts target and extra to the types it expects. For the rating
 * dialog, it logs the rating, stores non-blank feedback in Firebase, and then either opens the
 * store prompt or an email draft. For onboarding, it finishes or pages forward. For a sound, it
 * unlocks through a rewarded-ad callback or forwards a list tap. Any other id copies text to the
 * clipboard.
 */
package app.rating

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger
import tracking.AdEventTracker as AdLogger
import app.pet.sounds.EvtaRexListViewItem
import androidx.appcompat.app.AlertDialog
import app.ui.binding.AdPagerBinding
import app.ui.binding.EpoxyListBinding
import app.databinding.ItemEvtaRexListBinding as EvtaRexItemBinding
import app.ui.text.TextItem
import com.android.haki.ads.base.AdType
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.presentation.screens.onboarding.OnboardingFragment
import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment
import kotlinx.coroutines.launch

/**
 * Callers must pair each id with matching objects; a mismatch fails with ClassCastException at
 * click time. For example, RatingDialog passes 0, itself and its EpoxyListBinding.
 */
internal class ClickHandler(
  private val handlerId: Int,
  private val target: Any,
  private val extra: Any?
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (handlerId) {
      0 -> {
        val dialog = target as RatingDialog
        // The rating is read at click time: a star index 1–5 after a tap, 0 after the intro ends
        // untouched, or a negative count while the intro still runs.
        dialog.onSubmit(dialog.rating.value, (extra as EpoxyListBinding).input.text.toString())
        AnalyticsLogger.logEvent(
          "scDialogRating_Submit_CLICK",
          null,
          ParametersBuilder().apply {
            param("custom_value_01", dialog.rating.value.toLong())
            // Feedback longer than 100 characters is cut to its first 100 for the analytics
            // parameter only.
            param("custom_value_02", (extra as EpoxyListBinding).input.text.toString().take(100))
          }.bundle
        )

        val feedbackRef = Firebase.database.reference.child("feedbacks")
        // Only submit feedback if there is at least some text entered
        if (dialog.binding.input.text.toString().trim().isNotEmpty()) {
          // push() creates a new child key, so each submission becomes a separate record;
          // whitespace-only input writes nothing.
          feedbackRef.push().setValue(
            mapOf(
              "message" to dialog.binding.input.text.toString(),
              "timestamp" to System.currentTimeMillis()
            )
          ).addOnSuccessListener { }
            .addOnFailureListener { }
            .addOnCompleteListener { }
        }

        // The event name embeds the raw rating, so rating 3 logs "scDialogRating_3".
        AnalyticsLogger.logEvent("scDialogRating_${dialog.rating.value}", null, ParametersBuilder().bundle)
        // Only exactly 5 goes to the store prompt, and that path leaves the dialog open. Every
        // other value, including 0 or negative, takes the email path and dismisses.
        if (dialog.rating.value == 5) {
          dialog.showRatingPrompt()
        } else {
          // Open the user's email client with the feedback and some device info
          dialog.context?.apply {
            val feedbackMail = dialog.feedbackText.value
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
              // ACTION_SENDTO with a mailto: URI limits matching apps to email clients.
              data = Uri.parse("mailto:")
              putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
              putExtra(Intent.EXTRA_SUBJECT, "Feedback to ${getString(R.string.app_name)}")
              val sb = StringBuffer()
              sb.appendLine("Extra Info:")
              sb.appendLine("Model: ${Build.MODEL}")
              // The system Resources report the whole device display, not the app's configuration.
              sb.appendLine("Screen size: ${ Resources.getSystem().displayMetrics.widthPixels}x${ Resources.getSystem().displayMetrics.heightPixels}")
              sb.appendLine("Screen density: ${ Resources.getSystem().displayMetrics.density}")

              val actManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
              val memInfo = ActivityManager.MemoryInfo()
              actManager.getMemoryInfo(memInfo)
              val totalMemGb = memInfo.totalMem.toDouble() / 1073741824
              // Memory figures are printed with two decimals, e.g. "Total MEM: 3.75GB".
              sb.appendLine("Total MEM: %.2f".format(totalMemGb) + "GB")
              val freeMemGb = memInfo.availMem / 1073741824.toDouble()
              sb.appendLine("Free MEM: %.2f".format(freeMemGb) + "GB")
              sb.append("====================================\n")
              // The body is the device-info block, then the divider line, then the user's feedback
              // text.
              putExtra(Intent.EXTRA_TEXT, sb.toString() + feedbackMail)
            }
            startActivity(Intent.createChooser(emailIntent, "Send feedback"))
          }
          // Allowing state loss keeps the dismiss from throwing if the state was already saved
          // while the email app opened.
          dialog.dismissAllowingStateLoss()
        }
      }
      1 -> {
        val fragment = target as OnboardingFragment
        // On the last page, the main screen starts in the view's lifecycle scope, which is
        // cancelled if the view is destroyed. Otherwise the pager advances by one page, with
        // animation, only once the event callback completes.
        if (fragment.isLastPage()) {
          fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.startMainScreen()
          }
        } else {
          (extra as AdPagerBinding).viewPager.let { vp ->
            AdLogger.aLogEvent(
              eventName = "scOnboarding_Next_CLICK",
              completeCallback = { vp.setCurrentItem(
                vp.currentItem + 1, true) }
            )
          }
        }
      }
      2 -> {
        val listener = extra as AlertDialog
        val fragment = target as EvtaRexFragment
        // The unlock runs only in the completion callback of the rewarded-ad event, and it
        // receives the AlertDialog held in extra.
        AdLogger.aLogEvent(
          eventName = "scPlaySound_UnlockSound_CLICK",
          adType = AdType.REWARDED,
          completeCallback = { fragment.unlockSound(listener) }
        )
      }
      3 -> {
        val evtaRexModel = target as EvtaRexListViewItem
        // The item's own sound model and the bound card view are handed to the item's callback.
        evtaRexModel.onClick(evtaRexModel.soundModel, (extra as EvtaRexItemBinding).card)
      }
      else -> {
        // This branch handles any id other than 0–3. The TextView is used only for its context.
        val tv = target as TextView
        val content = (extra as TextItem).text.text
        val clipboard = tv.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", content)
        clipboard.setPrimaryClip(clip)
      }

    }
  }

}
