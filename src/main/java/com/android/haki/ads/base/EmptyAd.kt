package com.android.haki.ads.base

import com.android.haki.ads.adapter.empty.EmptyAdUnit

/**
 * A unit that stands for "no ad here", and why: ads turned off in the app, by remote config, or
 * for the placement.
 */
sealed class EmptyAd : EmptyAdUnit(AdType.EMPTY) {
    class LocalDisabled : EmptyAd()
    class RemoteDisabled : EmptyAd()
    class PlacementDisabled : EmptyAd()
}
