package com.android.haki.update

import androidx.navigation.NavController
import com.android.haki.R

/**
 * The update graph's one action: splash to the main update screen (splash popped).
 */
fun NavController.navigateHakiAppUpdateSplashFragmentToMainFragment() {
    navigate(R.id.action_hakiAppUpdateSplashFragment_to_hakiAppUpdateMainFragment)
}
