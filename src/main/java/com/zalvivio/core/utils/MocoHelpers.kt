/*
 * Provides one shared helper, reached through getInstance, that asks the application context
 * whether a runtime permission is granted, plus a mutable global isDebug flag that starts false.
 */
package com.zalvivio.core.utils

import android.content.pm.PackageManager
import com.zalvivio.core.app.MocoApp

class MocoHelpers private constructor(){
    companion object {
        fun getInstance(): MocoHelpers = MocoHelpers.Instantiator.mInstance
        var isDebug: Boolean = false
    }

    object Instantiator {
        val mInstance = MocoHelpers()
    }
    /**
     * Checks whether the given permission is granted.
     */
    fun isPermissionGranted(permission: String): Boolean {
        return MocoApp.appContext.checkSelfPermission(
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }


}
