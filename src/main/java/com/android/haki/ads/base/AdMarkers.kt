package com.android.haki.ads.base

import app.ad.FullscreenAdUnit
import app.ad.InlineAdUnit

/** Markers of the unit kinds that a mediation set holds. */
interface Interstitial : FullscreenAdUnit

interface Rewarded : FullscreenAdUnit

interface AppOpen : FullscreenAdUnit

interface Banner : InlineAdUnit

interface BannerAdaptive : InlineAdUnit

interface BannerAdaptiveRectangle : InlineAdUnit

interface BannerCollapsible : InlineAdUnit

interface Native : InlineAdUnit
