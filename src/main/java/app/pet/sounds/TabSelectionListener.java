/*
 * Reacts to tab selections in one of two ways, chosen by kind. Unselect and reselect events are
 * ignored.
 */
package app.pet.sounds;

import app.callbacks.StringFormatter;
import app.callbacks2.ActionDispatcher;

import androidx.viewpager2.widget.ViewPager2;

import com.norletor.dogtranslatorviews.presentation.screens.sounds.EvtaRexListFragment;

import app.model.PetType;
import com.google.android.material.tabs.TabLayout;
import tracking.AdEventTracker;

/**
 * kind picks the behaviour. With 0, the target must be a EvtaRexListFragment and clicks are
 * logged. Any other value needs a ViewPager2 target.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final Object target;
    public final int kind;

    public TabSelectionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (kind) {
            case 0:
                // A null tab is skipped in this branch only; the default branch reads tab
                // directly, so it must be non-null there.
                if (tab != null) {
                    // Position 0 maps to Dog and every other position to Cat. The event name joins
                    // the fixed prefix, the enum name and the click suffix, and is logged together
                    // with a dispatcher holding the fragment and pet type.
                    PetType type = tab.getPosition() == 0 ? PetType.Dog : PetType.Cat;
                    final String event = StringFormatter.format("scEvtaRex_Tab_", type.name(), "_CLICK");
                    AdEventTracker.logEvent(event, null, new ActionDispatcher(6, (EvtaRexListFragment) target, type), 6);
                }
                break;
            default:
                // The pager moves to the tab's own index, so tab order must match page order.
                int pos = tab.getPosition();
                ((ViewPager2) target).setCurrentItem(pos);
                break;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
