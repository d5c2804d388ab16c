package app.splash

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navOptions
import app.ads3.GDPRStatus
import app.pet.KeyValueStore
import app.pet.StorageKeys
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.presentation.screens.splash.SplashFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The splash's consent callback. Kind 0: consent and the ads SDK are done, so the splash is left:
 * the first run goes to the language screen (KEY_FIRST_TIME = true), later runs go home. The
 * splash is popped either way.
 */
class SplashCallback(
    private val fragment: SplashFragment,
    private val kind: Int,
) : (GDPRStatus) -> Unit {

    override fun invoke(status: GDPRStatus) {
        when (kind) {
            else -> {
                // The consent result may arrive after the splash's view is gone; nothing is left
                // to do then.
                if (fragment.view == null) return
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    val firstTime = KeyValueStore(fragment.requireContext())
                        .get(StorageKeys.KEY_FIRST_TIME, true).first()
                    val options = navOptions {
                        popUpTo(R.id.splashScreen) { inclusive = true }
                    }
                    if (firstTime) {
                        fragment.navController?.navigate(
                            R.id.languageScreen, bundleOf("KEY_FIRST_TIME" to true), options
                        )
                    } else {
                        fragment.navController?.navigate(R.id.homeScreen, null, options)
                    }
                }
            }
        }
    }
}
