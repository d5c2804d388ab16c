package event

import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The settings of one placement as an ad request uses them: its id, the ad type and network it
 * shows, whether it is enabled, and its frequency and refresh delay in ms (-1: global setting).
 */
class EventContext(
    val placementId: String,
    adType: AdType,
    network: Network,
    enabled: Boolean,
    frequency: Long,
    delay: Long,
) {
    val name: String get() = placementId
    val id: String get() = placementId
    val tag: String get() = adType.value.name
    val content: String get() = "${adType.value} | ${network.value} | enable: ${enabled.value}"
    val placement: EventContext get() = this

    val adType = MutableStateFlow(adType)
    val type: MutableStateFlow<AdType> get() = adType
    val network = MutableStateFlow(network)
    val enabled = MutableStateFlow(enabled)
    val frequency = MutableStateFlow(frequency)
    val delay = MutableStateFlow(delay)

    override fun toString(): String = "EventContext($placementId, ${adType.value}, ${network.value}, " +
            "enabled=${enabled.value}, frequency=${frequency.value}, delay=${delay.value})"
}
