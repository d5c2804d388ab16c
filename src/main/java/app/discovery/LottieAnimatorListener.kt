/*
 * Hides the host fragment's Lottie animation view when its animation ends, for both host types.
 * Cancelling hides it only for a type-0 DiscoveryFragment host, and the start and repeat callbacks
 * do nothing.
 */
package app.discovery

import android.animation.Animator
import util.visible
import com.norletor.dogtranslatorviews.presentation.screens.dorrinex.DorriNexFragment
import ui.binding.BindingFragment

/**
 * type 0 requires a DiscoveryFragment and any other type a DorriNexFragment. A mismatched
 * host makes the cast throw.
 */
class LottieAnimatorListener(private val fragment: BindingFragment<*>, private val type: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        when (type) {
            0 ->
                with(fragment as DiscoveryFragment) {
                    // binding is nullable, so an animation that ends after the view is gone
                    // changes nothing.
                    binding?.animation?.visible = false
                }
            else -> {
                with((fragment as DorriNexFragment)) {
                    binding?.animation?.visible = false
                }
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        when (type) {
            0 ->
                with(fragment as DiscoveryFragment) {
                    binding?.animation?.visible = false
                }
            else -> {}
        }
    }

    override fun onAnimationRepeat(animator: Animator) {}
}
