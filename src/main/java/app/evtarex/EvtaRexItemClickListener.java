package app.evtarex;

import android.view.View;
import android.widget.AdapterView;

import com.android.haki.ads.base.AdType;
import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment;

import ads.AdEventTracker;
import app.reminder.MultiActionHandler;
import common.CommonTagKey;

/**
 * Selects a timer option when its row is tapped.
 */
public final class EvtaRexItemClickListener implements AdapterView.OnItemClickListener {

    public final EvtaRexFragment fragment;

    public final EvtaRexListState listState;

    public EvtaRexItemClickListener(EvtaRexFragment fragment, EvtaRexListState listState) {
        this.fragment = fragment;
        this.listState = listState;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CommonTagKey companion = EvtaRexFragment.Companion;
        // The position must be a valid index into listState.items.
        TimerOption option = (TimerOption) this.listState.items.get(position);
        EvtaRexFragment evtaRexFragment = this.fragment;
        evtaRexFragment.getClass();
        // Options with zero minutes do nothing on click.
        if (option.minutes != 0) {
            SelectTimerAction selectAction = new SelectTimerAction(evtaRexFragment, 1);
            if (option.locked) {
                // Locked options are selected only after a rewarded ad
                AdEventTracker.runWithRewardedAd("scPlaySound_SelectTimer_CLICK", AdType.REWARDED, new MultiActionHandler(selectAction, option, evtaRexFragment, 1), 4);
            } else {
                selectAction.invoke(option);
            }
        }
    }
}
