/*
 * Runs the splash screen. It asks the SDK manager held by AnalyticsHolder for consent with
 * SplashCallback kind 0, but only when an activity is available. It also animates the progress bar
 * from its current value up to max over 30 seconds on a decelerating curve. The running animator
 * and the same duration go into SplashProgressJob, which runProgress receives along with the view
 * lifecycle's coroutine scope.
 */
package com.norletor.dogtranslatorviews.presentation.screens.splash

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.coroutineScope
import androidx.viewbinding.ViewBinding
import app.ads.AnalyticsHolder
import app.pet.StoreProvider
import app.splash.SplashCallback
import ui.binding.BindingFragment
import app.splash.SplashProgressJob
import app.ui.binding.ProgressBinding
import app.util.runProgress
import com.norletor.dogtranslatorviews.R

class SplashFragment:BindingFragment<ProgressBinding>() {
    var splashJob: StoreProvider? = null
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = ProgressBinding.bind(inflater.inflate(R.layout.progress, container, false))

    override fun onViewReady() {
        val adManager = AnalyticsHolder.getInstance()
        // If safeActivity is null, no consent request is made.
        safeActivity?.let { activity ->
            adManager.sdkManager.requestConsent(activity, SplashCallback(this, 0))
        }
        binding?.apply {
            val progressAnimator = ObjectAnimator.ofInt(
                progress,
                "progress",
                progress.progress,
                progress.max
            ).apply {
                // This must match the 30000 ms passed to SplashProgressJob below, so change both
                // together.
                duration = 30000L
                interpolator = DecelerateInterpolator()
                start()
            }
            runProgress(
                viewLifecycleOwner.lifecycle.coroutineScope,
                SplashProgressJob(
                    30000L,
                    progressAnimator,
                    null
                )
            )
        }
    }

    override val screenTitle: String
        get() = "scSplash"
}
