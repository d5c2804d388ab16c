package app.callbacks2

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import ad.tracking.AdTrackingInterceptor
import app.ad.AdLoadCallback
import app.ad.AdRequest2
import app.ad.AdSession
import app.ad.AdShowRequest
import app.ads.AnalyticsHolder
import app.ads2.AdmobNativeLoader
import app.ads3.AppOpenManager
import app.ads3.ConsentFormResult
import app.ads3.GdprStatus
import app.analytics.AnalyticsLogger
import appcontext.AppContextHolder as ContextProvider
import androidx.appcompat.app.AlertDialog
import app.model.PetSound
import app.model.PetType
import app.model.TrainingStep
import app.player.SwitchedCallback
import app.pet.sounds.AdContainerViewItem
import app.pet.sounds.EvtaRexEventLambda
import app.pet.sounds.EvtaRexPageFragment
import app.pet.sounds.EvtaRexListViewItem
import app.reminder.HeaderModel
import app.reminder2.ReminderEnableToggler
import app.reminder2.ReminderViewItem
import app.screens.FakeCallListFragment
import app.screens.FunctionReferenceAdapter
import app.screens.PetCallViewItem
import app.training.TrainingNavigationHandler
import app.training.DorriNexViewItem
import app.trainingdetail.TrainingThumbItem
import app.trainingdetail.VideoClickAdapter
import app.traininglist.TrainingProgramItemModel
import app.ui.actions.GalleryClickHandler
import app.ui.actions.GalleryItemModel
import com.airbnb.epoxy.EpoxyController
import com.android.haki.update.HakiAppUpdateActivity
import com.android.haki.update.HakiAppUpdateVersionView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.data.datasource.mediautils.mediamodel.AudioModel
import com.norletor.dogtranslatorviews.data.model.FakeCallModel
import com.norletor.dogtranslatorviews.data.model.ReminderModel
import com.norletor.dogtranslatorviews.data.model.TrainingProgram
import com.norletor.dogtranslatorviews.presentation.model.LanguageModel
import com.norletor.dogtranslatorviews.presentation.screens.language.LanguageFragment
import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment
import com.norletor.dogtranslatorviews.presentation.screens.reminderlist.ReminderListFragment
import com.norletor.dogtranslatorviews.presentation.screens.sounds.EvtaRexListFragment
import com.norletor.dogtranslatorviews.presentation.screens.training.TrainingFragment
import com.norletor.dogtranslatorviews.presentation.screens.trainingdetail.TrainingDetailFragment
import com.norletor.dogtranslatorviews.presentation.screens.traininglist.TrainingListFragment
import com.norletor.dogtranslatorviews.presentation.screens.translategallery.TranslateGalleryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import language.LanguageSelectionHandler
import language.LanguageViewItem
import timber.log.Timber

/**
 * Shared single-argument callback; [kind] selects which behaviour runs,
 * [target] and [payload] are the values it captured.
 */
class ActionDispatcher(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : (Any?) -> Unit {

    /**
     * Runs one of several behaviours chosen by kind: kinds 0 to 17 each cast p1, target and
     * payload to the types that branch expects and return from inside the when, and every other
     * kind falls through to the shared ad-session tail below. A value of the wrong type makes the
     * cast throw ClassCastException, so each creator must pair a kind with matching captured
     * values.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 receives an AdSession and opens HakiAppUpdateActivity with the captured
            // Context; the session itself is only type-checked.
            0 -> {
                val session = p1 as AdSession

                val view = target as HakiAppUpdateVersionView
                // When the view is already dismissed nothing starts, and payload is never cast, so
                // its type is not checked in that case.
                if (!view.dismissed) {
                    val ctx = payload as Context
                    ctx.startActivity(
                        Intent(
                            ctx,
                            HakiAppUpdateActivity::class.java
                        )
                    )
                }
                return Unit
            }

            // Kind 1 navigates from the fake-call list to the fake-call screen once the ad session
            // completes, passing the captured FakeCallModel as the argument.
            1 -> {
                val session = p1 as AdSession

                val target = target as FakeCallListFragment
                // With no NavController the branch does nothing and the payload is not read.
                target.navController?.let {
                    val arg = payload as FakeCallModel
                    // bundleOf throws IllegalArgumentException for values it cannot store, so
                    // FakeCallModel must be a type a Bundle accepts, such as Parcelable or
                    // Serializable.
                    val args = bundleOf(
                        "KEY_FAKE_CALL_SCREEN" to arg
                    )
                    // The transition animations are set by SwitchedCallback(16), which is invoked
                    // on the anim builder.
                    val options = navOptions {
                        anim { SwitchedCallback(16).invoke(this) }
                    }
                    it.navigate(
                        R.id.action_petCallFragment_to_fakeCallScreenFragment,
                        args,
                        options
                    )
                }
                return Unit
            }

            // Kind 2 is an Epoxy build callback: target is the list of calls and payload the
            // fragment, and one PetCallViewItem is added per model in list order; an empty list
            // adds nothing.
            2 -> {
                val controller = p1 as EpoxyController
                val data = target as List<FakeCallModel>
                data.forEach { item ->
                    val target = payload as FakeCallListFragment
                    // The click handler is bound to the fragment's onFakeCallModelClick,
                    // identified by name and JVM signature, so renaming or changing that method's
                    // parameters breaks this binding.
                    val handler = FunctionReferenceAdapter(
                        1,
                        target,
                        FakeCallListFragment::class.java,
                        "onFakeCallModelClick",
                        "onFakeCallModelClick(Lcom/norletor/dogtranslatorviews/data/model/FakeCallModel;)V",
                        0,
                        0
                    )
                    controller.add(PetCallViewItem(item, handler))
                }
                return Unit
            }

            // Kind 3 builds the language list, one LanguageViewItem per model, each wired to the
            // captured LanguageFragment.
            3 -> {
                val controller = p1 as EpoxyController
                val data = target as List<LanguageModel>

                data.forEach { model ->
                    val target = payload as LanguageFragment
                    val handler = LanguageSelectionHandler(target, 1)
                    controller.add(LanguageViewItem(model, handler))
                }

                return Unit
            }

            // Kind 4 runs after an ad session to unlock the sound that the screen's state
            // currently holds; if that model is null, nothing happens and the dialog stays open.
            4 -> {
                val session = p1 as AdSession

                val target = target as EvtaRexFragment
                val model =
                    target.viewModel.uiState.value.evtaRexModel
                model?.let {

                    val viewModel = target.viewModel
                    // The unlock is launched on the IO dispatcher and not awaited, so the dialog
                    // closes and the toast shows before unlockSound finishes.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.unlockSound(it)
                    }

                    val dialog = payload as AlertDialog
                    dialog.dismiss()

                    Toast.makeText(
                        target.requireContext(),
                        "Sound unlocked!",
                        Toast.LENGTH_SHORT
                    ).show()

                }
                return Unit
            }

            // Kind 5 builds the reminder list: one header with a fixed id first, then one row per
            // reminder.
            5 -> {
                val controller = p1 as EpoxyController
                val header = HeaderModel(0)
                // Epoxy needs an id on each model before it is added; the constant id keeps the
                // header stable across rebuilds.
                header.id("create_reminder_header")
                header.addTo(controller)
                val data = target as List<ReminderModel>
                data.forEach { item ->
                    val target = payload as ReminderListFragment
                    // The toggle is bound to onReminderChange, whose signature takes a Boolean (Z
                    // in the JVM descriptor) and then the ReminderModel.
                    val onEnabledToggle = ReminderEnableToggler(
                        2,
                        target,
                        ReminderListFragment::class.java,
                        "onReminderChange",
                        "onReminderChange(ZLcom/norletor/dogtranslatorviews/data/model/ReminderModel;)V",
                        0
                    )

                    val target2 = payload as ReminderListFragment
                    // Row selection is bound separately to onReminderSelected, taking only the
                    // ReminderModel.
                    val onReminderSelected = FunctionReferenceAdapter(
                        1,
                        target2,
                        ReminderListFragment::class.java,
                        "onReminderSelected",
                        "onReminderSelected(Lcom/norletor/dogtranslatorviews/data/model/ReminderModel;)V",
                        0,
                        2
                    )

                    controller.add(
                        ReminderViewItem(
                            item,
                            onEnabledToggle,
                            onReminderSelected
                        )
                    )
                }
                return Unit
            }

            // Kind 6 switches the sound list to the captured pet type after an ad session.
            6 -> {
                val p1 = p1 as AdSession

                val target = target as EvtaRexListFragment

                val viewModel = target.viewModel
                val selectedType = payload as PetType
                // Only PetType.Cat selects the cat sounds; every other type gets the dog sounds.
                val sources = if (selectedType == PetType.Cat) {
                    viewModel.catSounds.value
                } else {
                    viewModel.dogSounds.value
                }

                // The type and its list are written in one update of the state flow, so observers
                // never see a type paired with the other type's sounds.
                viewModel.uiState.update { it.copy(petType = selectedType, petSounds = sources) }

                return Unit
            }

            // Kind 7 builds the sound grid, one row per PetSound, and inserts a full-width ad
            // container into it.
            7 -> {
                val controller = p1 as EpoxyController
                (target as List<PetSound>)
                    .forEachIndexed { index, evtaRex ->
                        val target = payload as EvtaRexPageFragment
                        val handler = EvtaRexEventLambda(
                            target,
                            0
                        )
                        controller.add(EvtaRexListViewItem(evtaRex, handler))

                        // Inline ad container placed after the first row
                        if (index == target.spanCount - 1) {
                            val petType = target.petTypeArgument

                            // A null pet type yields the text "null" inside the id template below.
                            val parsedSku = petType?.name

                            // For PetType.Cat this gives "scEvtaRex_Cat_INLINE_LIST".
                            val itemContainerId =
                                "scEvtaRex_${parsedSku}_INLINE_LIST"

                            val builderAction = SwitchedCallback(12)

                            val item = AdContainerViewItem(itemContainerId, builderAction)
                            // Returning totalSpanCount makes the ad take a whole row instead of
                            // one cell.
                            item.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                            controller.add(item)
                        }
                    }
                return Unit
            }

            // Kind 8 adds one DorriNexViewItem per training step, each with a handler bound to the
            // captured TrainingFragment.
            8 -> {
                val controller = p1 as EpoxyController
                (target as List<TrainingStep>).forEach { item ->
                    val target = payload as TrainingFragment
                    val handler = TrainingNavigationHandler(
                        target, 5
                    )
                    controller.add(DorriNexViewItem(item, handler))
                }
                return Unit
            }

            // Kind 9 adds one thumbnail per video of the captured program; only the video's
            // imageUrl reaches the item, and the handler is bound to the fragment.
            9 -> {
                val controller = p1 as EpoxyController
                val model = target as TrainingProgram
                model.videos.forEach { item ->
                    val imageUrl = item.imageUrl
                    val target = payload as TrainingDetailFragment
                    val handler = VideoClickAdapter(
                        target,
                        1
                    )
                    controller.add(TrainingThumbItem(imageUrl, handler))
                }
                return Unit
            }

            // Kind 10 adds one item per training program, bound to the fragment's
            // onTrainingProgramSelected by name and JVM signature.
            10 -> {
                val controller = p1 as EpoxyController
                val data = target as List<TrainingProgram>
                data.forEach { item ->
                    val target = payload as TrainingListFragment
                    val handler = FunctionReferenceAdapter(
                        1, target, TrainingListFragment::class.java,
                        "onTrainingProgramSelected",
                        "onTrainingProgramSelected(Lcom/norletor/dogtranslatorviews/data/model/TrainingProgram;)V",
                        0,
                        3
                    )
                    controller.add(
                        TrainingProgramItemModel(item, handler)
                    )
                }
                return Unit
            }

            // Kind 11 builds the translation gallery from the captured audio list, adding ad slots
            // between the rows; an empty list adds nothing.
            11 -> {
                val controller = p1 as EpoxyController
                val data = target as List<AudioModel>
                if (data.isNotEmpty()) {

                    data.forEachIndexed { index, model ->
                        val target = payload as TranslateGalleryFragment

                        // This nested dispatcher of kind 12 captures the fragment and this model;
                        // when the item invokes it, kind 12 deletes that model's audio.
                        val playAction = ActionDispatcher(
                            12,
                            target,
                            model,
                        )

                        val handler = GalleryClickHandler(
                            target,
                            0
                        )

                        controller.add(
                            GalleryItemModel(
                                model,
                                playAction,
                                handler
                            )
                        )

                        val skip = 10

                        // Ad slot every ten items, starting with the first one
                        if (index % skip == 0) {
                            val adItem = HeaderModel(1)
                            adItem.id("ITEM_AD_$index")
                            controller.add(adItem)
                        }
                    }
                }
                return Unit
            }

            // Kind 12 removes the audio captured as payload: storage deletion runs in the
            // background, and the list in the view model shrinks at once.
            12 -> {
                val target = target as TranslateGalleryFragment

                val pair = target.viewModel.value
                val payload = payload as AudioModel
                val model = p1 as AudioModel

                // The deletion is launched on the IO dispatcher and not awaited, so the list
                // update below runs first and the UI drops the entry before the file work ends.
                pair.viewModelScope.launch(Dispatchers.IO) {
                    pair.deleteSound(payload)
                }
                // The filter matches on filePath, so every entry sharing the deleted model's path
                // is removed, not only the first.
                pair.audios.update { currentList ->
                    val targetModel = payload
                    currentList.filter { it.filePath != targetModel.filePath }
                }
                return Unit
            }

            // Kind 13 destroys the captured AdMob native ad; any Throwable from destroy is caught
            // and reported, never rethrown.
            13 -> {
                val nativeAd = payload as NativeAd
                p1 as View

                try {
                    nativeAd.destroy()
                } catch (e: Throwable) {
                    // The toast with the error message appears only when AnalyticsHolder reports
                    // debug mode.
                    if (AnalyticsHolder.isDebugMode()) {
                        Toast.makeText(ContextProvider.get(), e.message, Toast.LENGTH_SHORT).show()
                    }
                    // target is cast to AdmobNativeLoader only on this error path and appears in
                    // the message through its toString.
                    val message = "runFaulty " + (target as AdmobNativeLoader)
                    val params = ParametersBuilder().bundle
                    // The same formatted message goes to the Crashlytics log and Timber, and the
                    // exception is recorded in Crashlytics, logged by Timber and passed to every
                    // registered AnalyticsLogger listener.
                    val formatted = AnalyticsLogger.format(params, message)
                    Firebase.crashlytics.log(formatted)
                    Timber.v(formatted)
                    Timber.e(e, message)
                    Firebase.crashlytics.recordException(e)
                    for (listener in AnalyticsLogger.listeners) {
                        listener.onException(message, e, params)
                    }
                }

                return Unit
            }

            // Kind 14 forwards the captured AdSession to the callback's onAdLoaded; the View
            // argument is only type-checked.
            14 -> {
                p1 as View
                val pair = target as AdLoadCallback
                val session = payload as AdSession

                pair.onAdLoaded(session)
                return Unit
            }

            // Kind 15 lets the captured MaxNativeAdLoader destroy the captured MaxAd when called
            // with a View.
            15 -> {
                p1 as View
                val pair = target as MaxNativeAdLoader
                val obj = payload as MaxAd
                pair.destroy(obj)
                return Unit
            }

            // Kind 16 shows an app-open ad once a GdprStatus arrives; the status itself is only
            // type-checked.
            16 -> {
                p1 as GdprStatus
                val showRequest = target as AdShowRequest
                val manager = payload as AppOpenManager
                // The !! throws NullPointerException when the manager has no current activity, so
                // this kind must run only while one is set.
                val activity = manager.activity!!

                // The same new AdRequest2 is first given to throttle and then to start, so
                // throttle sees the request before it is shown.
                val delegate = AdRequest2()

                manager.throttle(delegate)

                val cb = SwitchedCallback(23)
                showRequest.start(activity, delegate, cb)

                return Unit
            }

            // Kind 17 copies the captured GdprStatus into a new instance with the same consent and
            // formError and passes it to the captured callback; the ConsentFormResult argument is
            // only type-checked.
            17 -> {
                p1 as ConsentFormResult

                val dispatcher = target as (Any?) -> Unit

                val input = payload as GdprStatus

                val converted = GdprStatus(
                    input.consent,
                    input.formError
                )

                dispatcher.invoke(converted)

                return Unit
            }
        }

        // Every kind outside 0 to 17 lands here: the session goes to the target callback first,
        // and only after that does the interceptor in payload react.
        p1 as AdSession
        val tracker = target as (Any?) -> Unit

        tracker.invoke(p1)

        val obj = payload as AdTrackingInterceptor
        val type = obj.ad.type()
        // Fullscreen ads and empty ads both schedule the callback holder with a delay of 5000 ms.
        val bool = type.isFullscreen() || obj.isEmptyAd()

        if (bool) {
            obj.callbackHolder.schedule(5000L)
        }

        val error = p1.error

        // With a null error no ad event is sent and nothing is logged; otherwise the event is sent
        // under hk_ad_error and the error is passed to AnalyticsLogger.logError.
        error?.let {

            val key = "hk_ad_error"

            val cb = SwitchedCallback(26)
            obj.sendAdEvent(key, cb)

            AnalyticsLogger.logError(it)
        }
        return Unit
    }
}
