package app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.security.MessageDigest

/**
 * This device's id as ad networks list test devices: the upper-case MD5 of its Android id; null
 * when the device has none.
 */
@SuppressLint("HardwareIds")
fun getTestDeviceId(context: Context): String? {
    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: return null
    val digest = MessageDigest.getInstance("MD5").digest(androidId.toByteArray())
    return digest.joinToString("") { "%02X".format(it) }
}
