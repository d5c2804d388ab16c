// Stand-in for XXPermissions' permission names (com.hjq.permissions): the ones the app asks for.
package com.hjq.permissions

public object Permission {
    public const val POST_NOTIFICATIONS: String = "android.permission.POST_NOTIFICATIONS"
}
