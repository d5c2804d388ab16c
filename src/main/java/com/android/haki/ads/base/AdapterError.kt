package com.android.haki.ads.base

import com.applovin.mediation.MaxError
import com.google.android.gms.ads.LoadAdError

/**
 * The network's own error behind a failed load or show.
 */
sealed class AdapterError(val message: String?) {
    class ApplovinError(message: String?, val error: MaxError) : AdapterError(message)
    class AdmobError(message: String?, val error: LoadAdError) : AdapterError(message)

    override fun toString(): String = "${this::class.simpleName}($message)"
}
