package app.network

/** The device's internet connection, as ad events report it. */
enum class NetworkState {
    DISCONNECTED,
    CONNECTED_WIFI,
    CONNECTED_CELLULAR,
    CONNECTED,
}
