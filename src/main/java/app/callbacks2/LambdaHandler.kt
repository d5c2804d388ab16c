/*
 * Serves as a single-argument callback that branches on caseIndex, casts target and value to the
 * types that case expects, and acts on them. Many cases react to an AdSession by navigating back
 * or advancing the UI. Several map ExoState ordinals 0 to 3 onto view-model StateFlows, and others
 * handle a rating, a GDPR status, JSON parsing and an AppMetrica debug section. A target or value
 * of the wrong type for the chosen case fails with ClassCastException. Only case 20 and the
 * fallback branch return a value; every other case returns Unit.
 */
package app.callbacks2

import app.ad.AdSession
import app.ads3.GdprStatus
import app.ads3.SdkState
import app.debugpanel.ClipboardAction
import app.debugpanel.DebugSection
import app.discovery.DiscoveryUiState
import app.discovery.DiscoveryViewModel
import app.discovery.GameClickerFragment
import app.discovery.GameWhistleFragment
import app.discovery.GameWhistleUiState
import app.discovery.PlaybackLoaded
import app.discovery.PlaybackState
import app.discovery.PlaybackViewModel
import app.discovery.ReadyState
import app.player.ExoState
import app.player.SwitchedCallback
import app.pet.sounds.EvtaRexPageFragment
import app.rating.RatingDialog
import app.dorrinex.DorriNexUiState
import app.dorrinex.DorriNexViewModel
import ui.binding.BindingFragment
import app.ui.binding.AdPagerBinding
import ui.translate.ResultUiState
import ui.translate.ResultViewModel
import ui.translate.TimeState
import app.util.GsonHolder
import app.util.DebugUtils
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.android.haki.sdk.appmetrica.AppmetricaInitializer
import com.norletor.dogtranslatorviews.presentation.screens.fakecall.FakeCallFragment
import com.norletor.dogtranslatorviews.presentation.screens.game.GameFragment
import com.norletor.dogtranslatorviews.presentation.screens.onboarding.OnboardingFragment
import com.norletor.dogtranslatorviews.presentation.screens.reminderlist.ReminderListFragment
import com.norletor.dogtranslatorviews.presentation.screens.sounds.EvtaRexListFragment
import com.norletor.dogtranslatorviews.presentation.screens.traininglist.TrainingListFragment
import com.norletor.dogtranslatorviews.presentation.screens.translate.TranslateFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.format.Strings
import timber.log.Timber

/**
 * target is the object being acted on and caseIndex picks the branch; both are fixed at
 * construction, so a given instance always runs the same case.
 */
public class LambdaHandler(
    val target: Any,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (this.caseIndex) {
            // Bare casts like the one below only check that value is an AdSession and throw if it
            // is not; the session itself is not used.
            0 -> {
                (value as AdSession)
                val dialog = target as AppUpdateDialog
                // Order matters here: the dialog's DependencyProvider runs first, then the store
                // listing opens with the dialog's context, and only then is the dialog dismissed.
                dialog.onConfirm.invoke()
                val host = dialog.context
                DebugUtils.openStoreListing(host)
                dialog.dismiss()
            }

            1 -> {
                val session: AdSession = value as AdSession
                val dispatcher: ActionDispatcher = target as ActionDispatcher
                dispatcher.invoke(session)
            }

            2 -> {
                val rating = value as Int
                val dialog2 = target as RatingDialog
                // Only a five-star rating submits and closes. Rating 5 passes 5 and the current
                // feedback text to onSubmit, shows the rating prompt and dismisses with state loss
                // allowed, while rating 3 just stores 3 in the rating flow and the dialog stays
                // open.
                if (rating == 5) {
                    dialog2.onSubmit.invoke(rating, dialog2.feedbackText.value)
                    dialog2.showRatingPrompt()
                    dialog2.dismissAllowingStateLoss()
                } else {
                    val uiState: MutableStateFlow<Int> = dialog2.rating
                    uiState.value = rating
                }
            }

            3 -> {
                (value as AdSession)
                val n6 = (target as FakeCallFragment).findNavControllerOrNull()
                // Navigation runs only when a controller is found; otherwise the session is
                // ignored and nothing happens.
                if (n6 != null) {
                    n6.navigateUp()
                }
            }

            4 -> {
                (value as AdSession)
                (target as GameClickerFragment).setClickingEnabled(true)
            }

            5 -> {
                val state: ExoState = value as ExoState
                val tag = Timber.tag(tag =PlaybackViewModel::class.java.simpleName)
                val logMessage = state.name
                tag.d(message = "ExoState:$logMessage")
                val stateFlow: MutableStateFlow<PlaybackState> = (target as PlaybackViewModel).stateFlow
                // Ordinals 0 and 1 never replace a loaded state. If the flow already holds
                // PlaybackLoaded, a later ordinal 0 leaves it there instead of going back to
                // ReadyState.
                when (state.ordinal) {
                    0 -> {
                        if (stateFlow.value !is PlaybackLoaded)
                            stateFlow.update { ReadyState }
                    }

                    1 -> {
                        if (stateFlow.value !is PlaybackLoaded)
                            stateFlow.update { PlaybackLoaded(false) }
                    }

                    // Ordinals 2 and 3 leave this flow unchanged, and any ordinal above 3 throws.
                    2, 3 -> { /* no-op */
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            6 -> {
                val state2: ExoState = value as ExoState
                val vm = target as DiscoveryViewModel
                Timber.tag(vm.javaClass.name).d(state2.name)
                val flow: MutableStateFlow<DiscoveryUiState> = vm.mutableUiState
                // Ordinals 0 and 1 switch isLoaded, and 2 and 3 switch isPlaying; copy keeps every
                // other field of the current state.
                when (state2.ordinal) {
                    0 -> flow.update { it.copy(isLoaded = false) }
                    1 -> flow.update { it.copy(isLoaded = true) }
                    2 -> flow.update { it.copy(isPlaying = true) }
                    3 -> flow.update { it.copy(isPlaying = false) }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            7 -> {
                (value as AdSession)
                val n10 = (target as GameFragment).findNavControllerOrNull()
                if (n10 != null) {
                    n10.popBackStack()
                }
            }

            8 -> {
                (value as AdSession)
                val ve = (target as GameWhistleFragment).viewModel
                val flow4: MutableStateFlow<GameWhistleUiState> = ve.mutableState
                // Replaces the whole state through GameWhistleUiState.copy, applying the fixed
                // arguments 0, false and 1 to the current value.
                flow4.update { GameWhistleUiState.copy(it, 0, false, 1) }
            }

            9 -> {
                val state3: ExoState = value as ExoState
                val ve2 = target as ResultViewModel
                val stateFlow2: MutableStateFlow<ResultUiState> = ve2.uiState
                // Unlike the other player branches, this one has no else, so ordinal 0 or any
                // unexpected ordinal changes nothing.
                when (state3.ordinal) {
                    // The value is cleared first. The duration is then stored with the current
                    // position kept, using 0 when exoPlayer is null. Playback and progress updates
                    // start last, so the time state already holds the duration before progress
                    // begins.
                    1 -> {
                        stateFlow2.update { it.copy(value = null) }
                        val timeFlow: MutableStateFlow<TimeState> = ve2.timeState
                        timeFlow.update {
                            TimeState(ve2.player.exoPlayer?.duration ?: 0L, it.position)
                        }
                        ve2.player.start()
                        ve2.startProgressUpdates()
                    }

                    2 -> stateFlow2.update { it.copy(flag = true) }
                    3 -> stateFlow2.update { it.copy(flag = false) }
                }
            }

            10 -> {
                (value as AdSession)
                val binding = (target as AdPagerBinding).pager
                // Moves the pager forward by exactly one page from whatever item is current.
                binding.setCurrentItem(binding.currentItem + 1)
            }

            11 -> {
                value as AdSession
                val n12 = (target as OnboardingFragment).findNavControllerOrNull()
                if (n12 != null) {
                    // Navigates to a fixed destination id, with animation and popUpTo options
                    // filled in by SwitchedCallback lambdas.
                    n12.navigate(
                        2131362205,
                        null,
                        navOptions {
                            anim { SwitchedCallback(16)(this) }
                            popUpTo(2131362422) { SwitchedCallback(9)(this) }
                        }
                    )
                }
            }

            12 -> {
                (value as AdSession)
                val n14 = (target as ReminderListFragment).findNavControllerOrNull()
                if (n14 != null) {
                    n14.popBackStack()
                }
            }

            13 -> {
                (value as AdSession)
                val n16 = (target as EvtaRexListFragment).findNavControllerOrNull()
                if (n16 != null) {
                    n16.popBackStack()
                }
            }

            14 -> {
                (value as AdSession)
                // The walk starts only when the page's parent is a BindingFragment; with any other
                // parent, nothing is popped.
                val parentFrag = (target as EvtaRexPageFragment).parentFragment as? BindingFragment<*>
                if (parentFrag != null) {
                    // Walk up the fragment hierarchy until a NavHostFragment is found
                    var currentFrag: Fragment? = parentFrag
                    var navController: NavController? = null
                    // Each step checks the fragment itself, then the primary navigation fragment
                    // of its parent manager, before moving up. Running out of ancestors falls back
                    // to the starting parent's view, which throws when that view is absent.
                    while (true) {
                        if (currentFrag == null) {
                            val parentView = parentFrag.view
                                ?: throw IllegalStateException("Fragment $parentFrag does not have a NavController set")
                            navController = androidx.navigation.Navigation.findNavController(parentView)
                            break
                        }
                        if (currentFrag is NavHostFragment) {
                            navController = currentFrag.navController
                            break
                        }
                        val primaryNav = currentFrag.parentFragmentManager.primaryNavigationFragment
                        if (primaryNav is NavHostFragment) {
                            navController = primaryNav.navController
                            break
                        }
                        currentFrag = currentFrag.parentFragment
                    }
                    navController?.popBackStack()
                }
            }

            15 -> {
                (value as AdSession)
                // This case reads the fragment's navController property directly instead of doing
                // a lookup, and pops only when that property is non-null.
                val n18 = (target as TrainingListFragment).navController
                if (n18 != null) {
                    n18.popBackStack()
                }
            }

            16 -> {
                val state4: ExoState = value as ExoState
                val vm2 = target as DorriNexViewModel
                Timber.tag(tag = DorriNexViewModel::class.java.simpleName)
                    .d(state4.name)
                val stateFlow3: MutableStateFlow<DorriNexUiState> = vm2.mutableState
                when (state4.ordinal) {
                    0 -> stateFlow3.update {
                        it.copy(isLoading = true)
                    }

                    1 -> {
                        // The player starts only when loading turns into loaded. With isLoading
                        // true, the first ordinal-1 event starts playback, but a second one after
                        // isLoading became false does not restart it.
                        if ((stateFlow3.value).isLoading) {
                            vm2.player.start()
                        }
                        stateFlow3.update {
                            it.copy(isLoading = false)
                        }
                    }

                    2 -> stateFlow3.update {
                        it.copy(isPlaying = true)
                    }

                    3 -> stateFlow3.update {
                        it.copy(isPlaying = false)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            17 -> {
                (value as AdSession)
                val n20 = (target as TranslateFragment).findNavControllerOrNull()
                if (n20 != null) {
                    n20.popBackStack()
                }
            }

            18 -> {
                (value as View)
                // The value View is only type-checked; the layout request goes to the root of the
                // target view.
                val v12 = (target as View).rootView
                if (v12 != null) {
                    v12.requestLayout()
                }
            }

            19 -> {
                (value as SdkState)
                (target as (GdprStatus) -> Unit).invoke(GdprStatus(true, null))
            }

            20 -> {
                value as String
                // The target instance only supplies its runtime class as the parse type, so the
                // result is parsed from the string and is not target itself.
                return GsonHolder.gson.fromJson(value, target.javaClass)
            }

            else -> {
                (value as Context)
                val initializer = target as AppmetricaInitializer
                initializer.log.i("Tạo debug card cho AppMetrica")
                val section = DebugSection("Appmetrica Configuration")
                // The same copy action is attached whether or not the key is found.
                val copyAction = ClipboardAction(value, 0)
                try {
                    // A missing key yields the empty default, and a result that is not a String
                    // fails the cast and falls into the catch.
                    val apiKey = DebugUtils.getMetaData(
                        value,
                        "com.appmetrica.sdk.apiKey",
                        "",
                    ) as String
                    initializer.log.i("Thêm API Key vào debug card")
                    DebugSection.addTextField(
                        section,
                        "API Key",
                        Strings.describe(apiKey),
                        apiKey,
                        copyAction,
                    )
                } catch (e: Exception) {
                    initializer.log
                        .e("Lỗi khi lấy API Key cho debug card: ${e.message}")
                    // On any exception the section still gets an API Key field, with an empty
                    // string as the value to copy.
                    DebugSection.addTextField(section, "API Key", "Không tìm thấy trong manifest", "", copyAction)
                }
                return section
            }
        }
        // Every case except 20 and the fallback branch ends here and returns Unit.
        return Unit
    }
}
