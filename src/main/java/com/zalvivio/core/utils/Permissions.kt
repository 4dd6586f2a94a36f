/*
 * Answers true only when checkSelfPermission returns PERMISSION_GRANTED; a denied permission, or
 * one the app never declared, gives false.
 */
package com.zalvivio.core.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Checks runtime permissions; asking for them is left to the screen. */
class Permissions {

    fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
