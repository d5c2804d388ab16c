package com.android.haki.ads.config

import com.android.haki.ads.base.AdType

/**
 * The placements that show ads (res/raw/placements.json, or remote haki_primary_placements):
 * which ad type each placement shows, whether it is on, and its own frequency and refresh delay
 * in milliseconds (-1: the global setting).
 */
class PlacementPrimaryConfig(
    var enable: Boolean = true,
    var placements: List<PlacementConfig> = emptyList(),
) {
    fun find(placementId: String): PlacementConfig? = placements.firstOrNull { it.placementId == placementId }
}

class PlacementConfig(
    val placementId: String = "",
    val adType: AdType? = null,
    val enable: Boolean = true,
    val frequency: Long = -1L,
    val delay: Long = -1L,
)

/**
 * Remote switch of all ads (haki_enable), optionally per app version in variants.
 */
class AdEnableConfig(
    val enable: Boolean = true,
    val version: String? = null,
    val variants: List<AdEnableConfig>? = null,
)
