package app.pet.sounds;

import app.callbacks.StringFormatter;
import app.callbacks2.ActionDispatcher;

import androidx.viewpager2.widget.ViewPager2;

import com.norletor.dogtranslatorviews.presentation.screens.sounds.EvtaRexListFragment;

import pets.PetType;
import tabs.Tab;
import tabs.TabSelectedListener;
import tracking.AdEventTracker;

/**
 * kind picks the behaviour. With 0, the target must be a EvtaRexListFragment and clicks are
 * logged. Any other value needs a ViewPager2 target.
 */
public final class TabSelectionListener implements TabSelectedListener {
    public final Object target;
    public final int kind;

    public TabSelectionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTabSelected(Tab tab) {
        switch (kind) {
            case 0:
                if (tab != null) {
                    // Position 0 maps to Dog; every other position maps to Cat.
                    PetType type = tab.position == 0 ? PetType.Dog : PetType.Cat;
                    final String event = StringFormatter.format("scEvtaRex_Tab_", type.name(), "_CLICK");
                    AdEventTracker.logEvent(event, null, new ActionDispatcher(6, (EvtaRexListFragment) target, type), 6);
                }
                break;
            default:
                // tab must be non-null on this path.
                int pos = tab.position;
                ((ViewPager2) target).c(pos);
                break;
        }
    }
}
