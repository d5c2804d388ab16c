package app.datastore

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import app.discovery.GameWhistleFragment
import app.discovery.DiscoveryFragment
import app.discovery.GameClickerFragment
import com.norletor.dogtranslatorviews.presentation.screens.createreminder.CreateReminderFragment
import com.norletor.dogtranslatorviews.presentation.screens.fakecall.FakeCallFragment
import com.norletor.dogtranslatorviews.presentation.screens.fakecallscreen.FakeCallScreenFragment
import com.norletor.dogtranslatorviews.presentation.screens.humantopetresult.TranslateHumanToPetResultFragment
import com.norletor.dogtranslatorviews.presentation.screens.language.LanguageFragment
import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment
import com.norletor.dogtranslatorviews.presentation.screens.pettohumanresult.TranslateEvveMexResultFragment
import com.norletor.dogtranslatorviews.presentation.screens.reminderlist.ReminderListFragment
import com.norletor.dogtranslatorviews.presentation.screens.sounds.EvtaRexListFragment
import com.norletor.dogtranslatorviews.presentation.screens.training.TrainingFragment
import com.norletor.dogtranslatorviews.presentation.screens.bridetra.BrideTraFragment
import com.norletor.dogtranslatorviews.presentation.screens.traininglist.TrainingListFragment
import com.norletor.dogtranslatorviews.presentation.screens.dorrinex.DorriNexFragment as DorriNexScreenFragment
import com.norletor.dogtranslatorviews.presentation.screens.translategallery.TranslateGalleryFragment
import com.norletor.dogtranslatorviews.presentation.screens.translatepettohuman.TranslateEvveMexFragment
import java.util.UUID

/** Several small lambdas merged into one class; [destIndex] selects which body runs. */
class SwitchLambda(
    private val destIndex: Int,
    private val destTarget: Any?,
    private val destExtra: Any?,
) : Function0<Any?> {

    /**
     * Each branch casts target and extra to its own types, so an index paired with the wrong
     * objects fails with ClassCastException. Branches that only cause side effects return Unit.
     */
    override fun invoke(): Any? {
        when (destIndex) {
            2 -> {
                var factoryPromise: ViewModelProvider.Factory? = null
                // Reading the lazy value forces it to initialize. If the value is null or does not
                // supply a default factory, the factory of the CreateReminderFragment target is
                // returned instead. Branches 5 to 14, 16 to 18, 20 to 22 and the else branch
                // repeat this exactly, and differ only in the fallback fragment type.
                val owner = (destExtra as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                owner?.let {
                    factoryPromise = it.defaultViewModelProviderFactory
                }
                return factoryPromise
                    ?: (destTarget as CreateReminderFragment).defaultViewModelProviderFactory
            }

            5 -> {
                var factoryPromise: ViewModelProvider.Factory? = null
                val owner = (destExtra as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                owner?.let {
                    factoryPromise = it.defaultViewModelProviderFactory
                }
                return factoryPromise
                    ?: (destTarget as FakeCallFragment).defaultViewModelProviderFactory
            }

            6 -> {
                var factoryPromise: ViewModelProvider.Factory? = null
                val owner = (destExtra as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                owner?.let {
                    factoryPromise = it.defaultViewModelProviderFactory
                }
                return factoryPromise
                    ?: (destTarget as FakeCallScreenFragment).defaultViewModelProviderFactory
            }

            7 -> {
                var factoryPromise: ViewModelProvider.Factory? = null
                val owner = (destExtra as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                owner?.let {
                    factoryPromise = it.defaultViewModelProviderFactory
                }
                return factoryPromise
                    ?: (destTarget as GameClickerFragment).defaultViewModelProviderFactory
            }

            8 -> {
                var factoryPromise: ViewModelProvider.Factory? = null
                val owner = (destExtra as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                owner?.let {
                    factoryPromise = it.defaultViewModelProviderFactory
                }
                return factoryPromise
                    ?: (destTarget as DiscoveryFragment).defaultViewModelProviderFactory
            }

            9 -> {
                var factoryPromise: ViewModelProvider.Factory? = null
                val owner = (destExtra as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                owner?.let {
                    factoryPromise = it.defaultViewModelProviderFactory
                }
                return factoryPromise
                    ?: (destTarget as GameWhistleFragment).defaultViewModelProviderFactory
            }

            10 -> {
                var factoryPromise: ViewModelProvider.Factory? = null
                val owner = (destExtra as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                owner?.let {
                    factoryPromise = it.defaultViewModelProviderFactory
                }
                return factoryPromise
                    ?: (destTarget as TranslateHumanToPetResultFragment)
                        .defaultViewModelProviderFactory
            }

            11 -> {
                var factoryPromise: ViewModelProvider.Factory? = null
                val owner = (destExtra as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                owner?.let {
                    factoryPromise = it.defaultViewModelProviderFactory
                }
                return factoryPromise
                    ?: (destTarget as LanguageFragment).defaultViewModelProviderFactory
            }

            12 -> {
                var factoryPromise: ViewModelProvider.Factory? = null
                val owner = (destExtra as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                owner?.let {
                    factoryPromise = it.defaultViewModelProviderFactory
                }
                return factoryPromise
                    ?: (destTarget as EvtaRexFragment).defaultViewModelProviderFactory
            }

            13 -> {
                var factoryPromise: ViewModelProvider.Factory? = null
                val owner = (destExtra as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                owner?.let {
                    factoryPromise = it.defaultViewModelProviderFactory
                }
                return factoryPromise
                    ?: (destTarget as TranslateEvveMexResultFragment)
                        .defaultViewModelProviderFactory
            }

            14 -> {
                var factoryPromise: ViewModelProvider.Factory? = null
                val owner = (destExtra as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                owner?.let {
                    factoryPromise = it.defaultViewModelProviderFactory
                }
                return factoryPromise
                    ?: (destTarget as ReminderListFragment).defaultViewModelProviderFactory
            }

            16 -> {
                var factoryPromise: ViewModelProvider.Factory? = null
                val owner = (destExtra as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                owner?.let {
                    factoryPromise = it.defaultViewModelProviderFactory
                }
                return factoryPromise
                    ?: (destTarget as EvtaRexListFragment).defaultViewModelProviderFactory
            }

            17 -> {
                var factoryPromise: ViewModelProvider.Factory? = null
                val owner = (destExtra as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                owner?.let {
                    factoryPromise = it.defaultViewModelProviderFactory
                }
                return factoryPromise
                    ?: (destTarget as TrainingFragment).defaultViewModelProviderFactory
            }

            18 -> {
                var factoryPromise: ViewModelProvider.Factory? = null
                val owner = (destExtra as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                owner?.let {
                    factoryPromise = it.defaultViewModelProviderFactory
                }
                return factoryPromise
                    ?: (destTarget as BrideTraFragment).defaultViewModelProviderFactory
            }

            20 -> {
                var factoryPromise: ViewModelProvider.Factory? = null
                val owner = (destExtra as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                owner?.let {
                    factoryPromise = it.defaultViewModelProviderFactory
                }
                return factoryPromise
                    ?: (destTarget as TrainingListFragment).defaultViewModelProviderFactory
            }

            21 -> {
                var factoryPromise: ViewModelProvider.Factory? = null
                val owner = (destExtra as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                owner?.let {
                    factoryPromise = it.defaultViewModelProviderFactory
                }
                return factoryPromise
                    ?: (destTarget as DorriNexScreenFragment).defaultViewModelProviderFactory
            }

            22 -> {
                var factoryPromise: ViewModelProvider.Factory? = null
                val owner = (destExtra as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                owner?.let {
                    factoryPromise = it.defaultViewModelProviderFactory
                }
                return factoryPromise
                    ?: (destTarget as TranslateGalleryFragment).defaultViewModelProviderFactory
            }

            else -> {
                // Any index outside 0 to 22, including negative ones, lands here, so the target
                // must be a TranslateEvveMexFragment.
                var factoryPromise: ViewModelProvider.Factory? = null
                val owner = (destExtra as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                owner?.let {
                    factoryPromise = it.defaultViewModelProviderFactory
                }
                return factoryPromise
                    ?: (destTarget as TranslateEvveMexFragment).defaultViewModelProviderFactory
            }
        }
    }
}
