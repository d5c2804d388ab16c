// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: the calls that
// the app makes, handed on to the platform's runtime-permission request.
package com.hjq.permissions

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

public class XXPermissions private constructor(private val activity: ComponentActivity) {
    private val permissions = mutableListOf<String>()

    public fun permission(permission: String): XXPermissions = apply { permissions += permission }

    /** Calls back with the permissions granted, at once if all are granted already. */
    public fun request(callback: OnPermissionCallback) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.onGranted(permissions.toMutableList(), true)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "XXPermissions@" + System.identityHashCode(this),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val granted = permissions.filter { it !in missing || result[it] == true }
            if (granted.isNotEmpty()) callback.onGranted(granted.toMutableList(), granted.size == permissions.size)
        }
        launcher.launch(missing.toTypedArray())
    }

    public companion object {
        @JvmStatic
        public fun with(activity: ComponentActivity): XXPermissions = XXPermissions(activity)
    }
}
