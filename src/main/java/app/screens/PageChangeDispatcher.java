/*
 * Routes ViewPager2 page events either to a screen-specific handler or, for type 6, to every
 * callback in a list. The constructor's type decides how target is cast in each handler, so a
 * mismatched pair fails with ClassCastException on the first event. Page selection updates the
 * fake call pet, toggles Lottie animations or rearranges the onboarding label and ad; scroll
 * events are only forwarded by the fan-out type.
 */
package app.screens;

import android.view.View;
import tracking.AdEventTracker;

import app.ui.binding.AdPagerBinding;
import app.ui.binding.AnimatedAdBinding;
import app.ui.binding.FrameLottieBinding;

import app.player.SwitchedCallback;

import app.model.PetType;

import app.discovery.DiscoveryFragment;
import app.discovery.DiscoveryPagerAdapter;


import kotlinx.coroutines.flow.MutableStateFlow;

import app.util.AnalyticsPluginBridge;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.haki.ads.base.HakiAdView;
import com.norletor.dogtranslatorviews.R;
import com.norletor.dogtranslatorviews.presentation.screens.fakecall.FakeCallFragment;
import com.norletor.dogtranslatorviews.presentation.screens.onboarding.OnboardingFragment;
import com.norletor.dogtranslatorviews.presentation.screens.dorrinex.DorriNexFragment;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * One callback class for several pagers. The type picks the handler: 0 fake call pet, 1 discovery
 * animation, 2 onboarding, 3 training video, 6 fan-out list.
 */
public final class PageChangeDispatcher extends OnPageChangeCallback {
    // selects what the target is and how page events are handled
    public final int type;
    /**
     * A fragment for types 0 to 3, or an ArrayList of OnPageChangeCallback for type 6.
     */
    public final Object target;

    public PageChangeDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.type) {
            case 6:
                // The list's fail-fast iterator throws ConcurrentModificationException if a
                // callback adds or removes callbacks mid-dispatch; it is rethrown as
                // IllegalStateException with the cause kept.
                try {
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((OnPageChangeCallback) it.next()).onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            // Types 0 to 3 ignore scroll-state changes.
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.type) {
            case 6:
                // Same fan-out as for scroll-state changes, forwarding position, offset and pixel
                // offset unchanged.
                try {
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((OnPageChangeCallback) it.next()).onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public void onPageSelected(int position) {
        PetType petType;
        switch (this.type) {
            case 0:
                // Page 0 picks Dog and every other page picks Cat.
                if (position == 0) {
                    petType = PetType.Dog;
                } else {
                    petType = PetType.Cat;
                }
                FakeCallViewModel value = (FakeCallViewModel) ((FakeCallFragment) this.target).viewModelDelegate.getValue();
                MutableStateFlow selectedPet;
                Object current;
                // Retries the compare-and-set until it succeeds, so the new pet replaces whatever
                // value is current at that moment.
                do {
                    selectedPet = value.getSelectedPet();
                    current = selectedPet.getValue();
                } while (!selectedPet.compareAndSet(current, petType));
                // The event name is built from the enum name, e.g. position 0 gives
                // scFakeCall_Dog_CLICK.
                AdEventTracker.track$default("scFakeCall_" + petType.name() + "_CLICK", null, new SwitchedCallback(3), 6);
                return;
            case 1:
                FrameLottieBinding frameLottieBinding = (FrameLottieBinding) ((DiscoveryFragment) this.target).binding;
                // A null binding means the fragment has no view, so the event is dropped.
                if (frameLottieBinding != null) {
                    LottieAnimationView animation = frameLottieBinding.animation;
                    if (position == 0) {
                        AnalyticsPluginBridge.setVisible(animation, true);
                        LottieAnimationView lottieDrawable = animation;
                        // Skipping playAnimation while it is running keeps a return to page 0 from
                        // restarting the animation.
                        if (!lottieDrawable.isAnimating()) {
                            lottieDrawable.playAnimation();
                        }
                    } else {
                        AnalyticsPluginBridge.setVisible(animation, false);
                    }
                    return;
                }
                return;
            case 2:
                OnboardingFragment onboardingFragment = (OnboardingFragment) this.target;
                AdPagerBinding adPagerBinding = (AdPagerBinding) onboardingFragment.binding;
                if (adPagerBinding != null) {
                    // The title shows only on page 3.
                    AnalyticsPluginBridge.setVisible(adPagerBinding.title, position == 3);
                    boolean lastPage = onboardingFragment.isLastPage();
                    AppCompatTextView label = adPagerBinding.label;
                    // isLastPage decides the label: Next with no icon, or Done with a check icon;
                    // invalidate redraws it after the drawable change.
                    if (!lastPage) {
                        label.setText(onboardingFragment.getString(R.string.next));
                        label.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        label.invalidate();
                    } else {
                        label.setText(onboardingFragment.getString(R.string.pet_sound_done));
                        label.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_done, 0);
                        label.invalidate();
                    }
                    // Trace: pages 0 and 4 fall through to the ad block below; 1 or 2 hide the ad
                    // and show navigation; any other page, such as 3, hides the ad and also the
                    // indicator, image and label.
                    if (position != 0) {
                        if (position == 1 || position == 2) {
                            // The binding is re-read and null-checked before each use, as in the
                            // outer check.
                            AdPagerBinding adPagerBinding2 = (AdPagerBinding) onboardingFragment.binding;
                            if (adPagerBinding2 != null) {
                                AnalyticsPluginBridge.setVisible(adPagerBinding2.adView, false);
                            }
                            OnboardingFragment.showNavigationViews(onboardingFragment);
                            return;
                        }
                        if (position != 4) {
                            AdPagerBinding adPagerBinding3 = (AdPagerBinding) onboardingFragment.binding;
                            if (adPagerBinding3 != null) {
                                AnalyticsPluginBridge.setVisible(adPagerBinding3.adView, false);
                            }
                            AdPagerBinding adPagerBinding4 = (AdPagerBinding) onboardingFragment.binding;
                            if (adPagerBinding4 != null) {
                                adPagerBinding4.indicator.setVisibility(View.GONE);
                                adPagerBinding4.image.setVisibility(View.GONE);
                                adPagerBinding4.label.setVisibility(View.GONE);
                            }
                            return;
                        }
                    }
                    // first and last page show the ad
                    AdPagerBinding adPagerBinding5 = (AdPagerBinding) onboardingFragment.binding;
                    if (adPagerBinding5 != null) {
                        HakiAdView adView = adPagerBinding5.adView;
                        AnalyticsPluginBridge.setVisible(adView, true);
                        // The ad is loaded again every time page 0 or 4 is selected.
                        HakiAdView.loadAd(adView);
                    }
                    OnboardingFragment.showNavigationViews(onboardingFragment);
                }
                return;
            case 3:
                DorriNexFragment dorriNexFragment = (DorriNexFragment) this.target;
                AnimatedAdBinding animatedAdBinding = (AnimatedAdBinding) dorriNexFragment.getBinding();
                if (animatedAdBinding != null) {
                    DiscoveryPagerAdapter discoveryPagerAdapter = dorriNexFragment.getAdapter();
                    LottieAnimationView animation2 = animatedAdBinding.animation;
                    // The animation shows and plays only when an adapter exists, holds more than
                    // one item and page 0 is selected; otherwise it is hidden. Unlike type 1, it
                    // is restarted even if already running.
                    if (discoveryPagerAdapter != null && discoveryPagerAdapter.getItemCount() > 1 && position == 0) {
                        AnalyticsPluginBridge.setVisible(animation2, true);
                        animation2.playAnimation();
                        return;
                    }
                    AnalyticsPluginBridge.setVisible(animation2, false);
                    return;
                }
                return;
            case 6:
                // Fans out selection to each listed callback under the same concurrent-change
                // rule.
                try {
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((OnPageChangeCallback) it.next()).onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            // Unknown types ignore the event.
            default:
                return;
        }
    }

    // forwards every event to the callbacks held in the list
    public PageChangeDispatcher() {
        // The list starts empty with room for three, so nothing is notified until callbacks are
        // added to target.
        this.type = 6;
        this.target = new ArrayList(3);
    }
}
