package app.images

import com.bumptech.glide.request.RequestOptions

/** Glide options of the app's images. */
object ImageOptions {
    @JvmStatic
    fun defaultOptions(): RequestOptions = RequestOptions().centerCrop()
}
