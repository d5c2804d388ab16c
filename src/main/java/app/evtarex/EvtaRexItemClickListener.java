/*
 * Handles a tap in the timer option list. It looks up the option at the tapped position in the
 * list state and, unless its minute value is zero, selects it through a SelectTimerAction:
 * directly for unlocked options, or through the rewarded-ad helper for locked ones.
 */
package app.evtarex;

import android.view.View;
import android.widget.AdapterView;

import com.android.haki.ads.base.AdType;
import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment;

import tracking.AdEventTracker;
import app.reminder.MultiActionHandler;

public final class EvtaRexItemClickListener implements AdapterView.OnItemClickListener {

    public final EvtaRexFragment fragment;

    public final TimerLockState listState;

    public EvtaRexItemClickListener(EvtaRexFragment fragment, TimerLockState listState) {
        this.fragment = fragment;
        this.listState = listState;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TimerOption option = (TimerOption) this.listState.getModels().get(position);
        EvtaRexFragment evtaRexFragment = this.fragment;
        // Throws NullPointerException here if the fragment is null, before any action is built.
        evtaRexFragment.getClass();
        // A zero-minute option is ignored: nothing is selected and no ad is shown.
        if (option.getMin() != 0) {
            SelectTimerAction selectAction = new SelectTimerAction(evtaRexFragment, 1);
            if (option.isLocked()) {
                // Locked options are selected only after a rewarded ad
                AdEventTracker.runWithRewardedAd("scPlaySound_SelectTimer_CLICK", AdType.REWARDED, new MultiActionHandler(selectAction, option, evtaRexFragment, 1), 4);
            } else {
                selectAction.invoke(option);
            }
        }
    }
}
