/*
 * Packs several callbacks into one function type: the kind fixed at construction picks a branch,
 * which casts the argument and the three untyped slots to the types it needs. Kinds 0 to 3 and the
 * default react to a finished AdSession by saving a reminder, applying a rewarded timer option,
 * opening a sound screen or forwarding the session. Kind 4 attaches a load listener, kind 5 shows
 * the consent form or reports its error, and kind 6 asks SdkManager for consent.
 */
package app.reminder

import ad.tracking.DebugInterceptor
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TimePicker
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.ad.AdLoadCallback
import app.ad.AdLoadListener
import app.ad.AdPool
import app.ad.AdSession
import app.ad.AdSlot
import app.ads.AnalyticsHolder
import app.ads.StartupAdsCoroutine
import app.ads3.ConsentFormCallback
import app.ads3.GdprStatus
import app.ads3.GoogleConsent
import app.ads3.SdkManager
import app.analytics.AnalyticsLogger
import app.callbacks2.ActionDispatcher
import appcontext.AppContextHolder as AppContext
import app.util.DebugUtils
import app.navigation.NavAnimation
import app.pet.sounds.EvtaRexPageFragment
import app.evtarex.SelectTimerAction as EvtaRexClickHandler
import app.evtarex.TimerOption
import app.model.PetSound as EvtaRex
import app.util.launchBlock
import app.util.logError
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.EmptyAd
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.data.model.ReminderModel
import databinding.FragmentPetSoundBinding as FragmentEvtaRexBinding
import com.norletor.dogtranslatorviews.presentation.screens.createreminder.CreateReminderFragment
import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

// Callbacks for reminders, pet sounds, ad display and consent, selected by kind
class MultiActionHandler(private val primary: Any?,
                         private val secondary: Any?,
                         private val tertiary: Any?,
                         private val kind: Int) : (Any?) -> Any {
  /**
   * Returns Unit on every path; slots that do not match the kind fail with ClassCastException
   * here.
   */
  override fun invoke(activityResult: Any?): Any {
    when (kind) {
      0 -> {
        activityResult as AdSession
        val finalReminder = primary as CreateReminderFragment
        val reminder = finalReminder.viewModel
        val picker = tertiary as TimePicker
        // Hour, minute and days are read here, before the IO coroutine starts, so the picker and
        // state are sampled on the calling thread.
        val hour = picker.hour
        val minute = picker.minute
        val selectedDays = reminder.listState.value as List<*>
        val model = secondary as ReminderModel
        // The update is launched without waiting for it, so navigating up happens right away and
        // may come before the update finishes.
        reminder.viewModelScope.launch(Dispatchers.IO) {
          reminder.updateReminder(
              model, hour, minute, selectedDays
          )
        }
        finalReminder.navController?.navigateUp()
      }
      1 -> {
        val result = activityResult as AdSession
        val fragment = tertiary as EvtaRexFragment
        // A non-null reward applies the timer option through the click handler and shows its
        // toString as the caption; without one only the check_no_ads toast appears.
        if (result.reward != null) {
          val option = secondary as TimerOption
          (primary as EvtaRexClickHandler).invoke(option)
          (fragment.binding as FragmentEvtaRexBinding?)?.caption?.setText(option.toString())
        } else Toast.makeText(fragment.requireContext(), R.string.check_no_ads, Toast.LENGTH_SHORT).show()
      }
      2 -> {
        activityResult as AdSession
        val fragment = secondary as EvtaRexPageFragment
        val view = primary as View
        ViewCompat.setTransitionName(view, fragment.getString(R.string.transform_button))
        view.transitionName = fragment.getString(R.string.transform_button)
        val options = navOptions {
          anim(NavAnimation(16))
        }
        EvtaRexFragment.navigate(fragment, tertiary as EvtaRex, options)
      }
      3 -> {
        val result = activityResult as AdSession
        // ObjectRef is a mutable box, so StartupAdsCoroutine gets the same job slot this branch
        // reads rather than a copy of the job.
        val jobRef = primary as Ref.ObjectRef<*>
        val isJobActive: Boolean = (jobRef.element as Job).isActive
        val callback = secondary as (Any?) -> Any
        // Example: an active job sends the session straight to the callback; an ended job with a
        // REWARDED provider takes the coroutine path; an ended job with a null or other provider
        // also goes to the callback.
        if (!isJobActive && result.provider?.type() == AdType.REWARDED) {
          val scope = CoroutineScope(Dispatchers.Default)
          val activity = tertiary as Activity
          launchBlock(scope, StartupAdsCoroutine(jobRef, callback, result, activity, null))
        } else callback.invoke(result)
      }
      4 -> {
        val visitor = activityResult as AdLoadCallback
        val callback = secondary as AdLoadCallback
        val pool = tertiary as AdPool
        val slot = primary as AdSlot
        visitor.listener = AdLoadListener(visitor, slot, callback, pool)
      }
      5 -> {
        val error = activityResult as FormError?
        val consent = primary as GoogleConsent
        val callback = secondary as MultiActionHandler
        if (error != null) {
          consent.logger.i("Hiện tại không thể hiển thị form")
          callback.invoke(GdprStatus(false, error))
        } else {
          consent.logger.i("Chuẩn bị hiển thị form")
          // Avoid double-showing consent form
          if (consent.consentSkipped) {
            consent.logger.i("Form đang được hiển thị, không hiển thị lại")
            callback.invoke(GdprStatus(false, null))
          } else {
            // Setting the flag before loading the form means any call arriving while it is true
            // reports GdprStatus(false, null) instead; nothing in this branch clears it.
            consent.consentSkipped = true
            val activity = tertiary as Activity
            // The UMP SDK shows the form only when consent is required and reports back through
            // ConsentFormCallback, which holds the consent object, callback and activity.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity, ConsentFormCallback(consent, callback, activity)
            )
          }
        }
      }
      6 -> {
        val status = activityResult as GdprStatus
        val manager = primary as SdkManager
        manager.logger.d("Consent requested")
        val dispatcher = ActionDispatcher(17, tertiary as (Any?) -> Any, status)
        manager.requestConsent(secondary as Activity, dispatcher)
      }
      else -> {
        // Default for all other kinds: the callback gets the session before any debug work, so it
        // is delivered even when debug mode is off or that work throws.
        val result = activityResult as AdSession
        val context = primary as Context?
        if (result.error != null && context != null) {
          DebugUtils.showToast(context, "${result.error} - ${result.message}")
        }
        (secondary as (Any?) -> Any).invoke(result)
        val ad = result.view
        val listener = tertiary as DebugInterceptor
        val adEnum = listener.showRequest

        try {
          // Outside debug mode the branch logs an exception and returns, so none of the overlays
          // or toasts below run.
          if (!AnalyticsHolder.isDebugMode()) {
            Timber.i("Debug mode is disabled")
            logError(Exception("Debug mode is disabled"))
            return Unit
          }
          // Example with placement id "home" and tag "banner": traceId is "home - banner"; a
          // LocalDisabled result with an ad view posts the content message and then "home - banner
          // - HakiOS enable: false", while with no view but a context it shows only the toast.
          val isEmptyAd: Boolean = adEnum is EmptyAd
          val placement = listener.placement
          val eventTag = placement.tag
          val traceId = placement.id + " - " + eventTag

          if (isEmptyAd && ad != null) {
            listener.postMessage(ad, "$traceId - " + placement.content)
          }
          if (adEnum is EmptyAd.LocalDisabled) {
            if (ad != null) {
              listener.postMessage(ad, "$traceId - HakiOS enable: false")
            } else if (context != null) {
              DebugUtils.showToast(context, "Dev đã tắt Ad!")
            }
          }
          if (adEnum is EmptyAd.RemoteDisabled) {
            if (ad != null) listener.postMessage(ad, "$traceId - Haki_ads_activate: false") else if (context != null) {
              DebugUtils.showToast(context, "haki_ads_activate đang tắt phiên bản này")
            }
          }
          if (adEnum is EmptyAd.PlacementDisabled) {
            if (ad != null) {
              listener.postMessage(ad, "$traceId - enable: false")
            } else if (context != null) {
              DebugUtils.showToast(context, "Placement disabled!")
            }
          }
        } catch (e: Throwable) {
          if (AnalyticsHolder.isDebugMode()) {
            Toast.makeText(AppContext.get(), e.message, Toast.LENGTH_SHORT).show()
          }
          val message = "runFaulty $listener"
          val bundle = ParametersBuilder().bundle
          val logLine = AnalyticsLogger.buildMessage(bundle, message)
          Firebase.crashlytics.log(logLine)
          Timber.v(logLine)
          Timber.e(e, message)
          Firebase.crashlytics.recordException(e)
          for (plugin in AnalyticsLogger.listeners) {
            plugin.onError(message, e, bundle)
          }
          logError(e)
        }
      }
    }
    return Unit
  }
}
