package app.ui.flags

import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContextHolder

/**
 * Where the remote-config layer keeps its stored copies.
 */
object Injector {
    fun shared(): SharedPreferences =
        AppContextHolder.get().getSharedPreferences("haki-remote-config", Context.MODE_PRIVATE)
}
