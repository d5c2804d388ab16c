package app.core

import app.ad.AdEventListener
import app.config.AdDefaults
import com.android.haki.ads.base.Network

/**
 * The network whose SDK is started and whose units are shown (remote haki_mediation; by default
 * AppLovin for Russian locales, else AdMob).
 */
fun currentNetwork(): Network = AdDefaults.haki_mediation

/**
 * A listener that takes no action on any event.
 */
class DefaultAdEventListener : AdEventListener
