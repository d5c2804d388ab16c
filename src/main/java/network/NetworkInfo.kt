package network

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * This device's address on the local network.
 */
object NetworkInfo {
    /**
     * The first IPv4 address of an interface that is up and not loopback; "0.0.0.0" when there is
     * none.
     */
    fun getLocalIp(context: Context): String =
        try {
            NetworkInterface.getNetworkInterfaces().toList()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address }
                ?.hostAddress ?: "0.0.0.0"
        } catch (e: Exception) {
            "0.0.0.0"
        }
}
