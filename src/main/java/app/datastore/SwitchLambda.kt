/*
 * Packs many zero-argument callbacks into one Function0: the index picks a branch of invoke, and
 * the two untyped slots are cast to whatever that branch expects, so a mismatched pairing fails
 * with ClassCastException only when invoke runs. Most branches resolve a ViewModelProvider.Factory
 * for one fragment type by preferring the default factory of a lazily resolved owner and falling
 * back to the fragment's own. The other branches call a.a_2.P with a context and a delegate's
 * name, remove a listener under a lock, hand work built from a request to that request's field c
 * and then call D2.k.b, pass a back stack entry to a Y1.k, or build a c9.f_2 from a string and a
 * list of names.
 */
package app.datastore

import android.content.Context
import androidx.navigation.NavBackStackEntry
import app.callbacks2.SwitchRunnable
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
     * Always selects branch 15, with the receiver as target and the back stack entry as extra.
     */
    constructor(receiver: Y1.k, argument: NavBackStackEntry, flag: Boolean) : this(15, receiver, argument)

    /**
     * Side-effect branches return Unit; the others return the value they build, so callers must
     * know which index they created to use the result.
     */
    override fun invoke(): Any? {
        when (destIndex) {
            // Built by DataStoreDelegate with its application context as target and itself as
            // extra; the result of a.a_2.P is returned as is.
            0 -> {
                val this_ =
                    destTarget as Context
                val settingsKey_ = destExtra as DataStoreDelegate
                return a.a_2.P(
                    this_,
                    settingsKey_.name,
                )
            }

            1 -> {
                val tracker =
                    (destTarget as I2.c_2).a
                val observer =
                    destExtra as I2.a_2
                // Drop the listener and stop tracking once no listeners remain.
                synchronized(tracker.c) {
                    // remove returns false for an observer that is not present, so calling this
                    // again for the same observer does not reach tracker.d() a second time.
                    if (tracker.d.remove(observer) && tracker.d.isEmpty()) {
                        tracker.d()
                    }
                }
                return Unit
            }

            // Each factory branch reads the Lazy here, which starts its initializer on the first
            // call; if the value does not implement HasDefaultViewModelProviderFactory, the safe
            // cast yields null and the fragment's own factory is used.
            2 -> {
                var factoryPromise: ViewModelProvider.Factory? = null
                val owner = (destExtra as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                owner?.let {
                    factoryPromise = it.defaultViewModelProviderFactory
                }
                // destTarget is cast only when the owner gives no factory, so only on that path
                // must it be a CreateReminderFragment; for example, a NavBackStackEntry owner
                // supplies its own factory and the fragment is never touched.
                return factoryPromise
                    ?: (destTarget as CreateReminderFragment).defaultViewModelProviderFactory
            }

            // destTarget is the request and destExtra the UUID; a runnable made with index 11 from
            // both is handed to c.o before D2.k.b runs with the request's b, c and e.
            3 -> {
                val this_ =
                    destTarget as D2.v_2
                val c_ = this_.c
                val id_ = destExtra as UUID
                c_.o(SwitchRunnable(11, this_, id_))
                D2.k.b(this_.b, this_.c, this_.e)
                return Unit
            }

            // Same steps as branch 3, but the slots are swapped: the target is the String name and
            // the extra is the request, and the handed-off object is an A.g_2 built from db, the
            // name, the request and 8.
            4 -> {
                val name_ = destTarget as String
                val request =
                    destExtra as D2.v_2
                val db = request.c
                db.o(
                    A.g_2(
                        db,
                        name_,
                        request,
                        8,
                    ),
                )
                D2.k.b(
                    request.b,
                    request.c,
                    request.e,
                )
                return Unit
            }

            // Same lookup as branch 2, with FakeCallFragment as the fallback type.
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

            // Same lookup, falling back to a GameClickerFragment's own factory.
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

            // Same lookup, with TranslateHumanToPetResultFragment as the fallback type.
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

            // Same lookup, with TranslateEvveMexResultFragment as the fallback; a non-null owner
            // factory wins even when the fragment could supply one.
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

            // Reached through the secondary constructor; the entry is passed to e and nothing is
            // returned but Unit.
            15 -> {
                val this_ =
                    destTarget as Y1.k
                val entry =
                    destExtra as NavBackStackEntry
                this_.e(entry)
                return Unit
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

            // destTarget supplies the list in field a; destExtra is the String handed to c9.f_2
            // together with the list size.
            19 -> {
                val this_ =
                    destTarget as c9.g_2
                val local_extraText = this_.a
                val local_extraFlags = destExtra as String
                val cellScope = local_extraFlags
                val stringBuilder = c9.f_2(
                    cellScope,
                    local_extraText.size,
                )

                // Each element's name is passed to g with false, in list order; for a list of
                // three items the object is created with size 3 and g runs three times, and for an
                // empty list g never runs.
                for (text in local_extraText) {
                    stringBuilder.g(
                        text.name,
                        false,
                    )
                }

                // The same c9.f_2 that received every name is returned.
                return stringBuilder
            }

            // Same lookup, falling back to a TrainingListFragment's own factory.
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

            // Same lookup, with TranslateGalleryFragment as the fallback type.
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
                // As in the other factory branches, destTarget is cast only when the owner gives
                // no factory.
                return factoryPromise
                    ?: (destTarget as TranslateEvveMexFragment).defaultViewModelProviderFactory
            }
        }
    }
}
