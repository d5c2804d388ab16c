package app.util

import com.google.gson.Gson

/**
 * One shared Gson for the config parsers.
 */
object GsonHolder {
    @JvmStatic
    val gson: Gson = Gson()
}
