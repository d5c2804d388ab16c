// Stand-in for XXPermissions' result callback (com.hjq.permissions).
package com.hjq.permissions

public fun interface OnPermissionCallback {
    public fun onGranted(permissions: MutableList<String>, all: Boolean)
}
