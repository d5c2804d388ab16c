package com.android.haki.ads.base

/**
 * The ad networks that a mediation set can use. Read from remote config as JSON ("ADMOB").
 */
enum class Network {
    ADMOB,
    APPLOVIN;

    companion object
}
