package com.applovin.impl

import video.VideoRenderer

/**
 * Stand-in for an R8 group of posted library tasks under an AppLovin name (U_2). Kind 2 is media3's first-rendered-frame
 * event: it tells the video listener of the output and the time given. What the other kinds do is not known.
 */
class U_2(@JvmField val target: Any?, @JvmField val value: Any?, @JvmField val time: Long, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind != 2) throw UnsupportedOperationException("not part of this app")
        (target as VideoRenderer.Events).listener.onRenderedFirstFrame(value!!, time)
    }
}
