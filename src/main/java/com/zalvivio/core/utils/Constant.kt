/*
 * Builds File paths for the app's folders under one root per app name. It creates nothing and
 * reads MocoApp.appContext on every call, so the application must have started first.
 */
package com.zalvivio.core.utils

import com.zalvivio.core.app.MocoApp
import java.io.File

/**
 * The app's folders on its external files storage (the internal files folder when there is no
 * external storage), one root per app name: books, images, temp, files, share and quotes, with a
 * .nomedia file that keeps them out of the gallery. FileUtils.createDirectories creates them.
 */
object Constant {

    private fun appDirectory(appName: String): File {
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files folder is used instead.
        val storage = MocoApp.appContext.getExternalFilesDir(null) ?: MocoApp.appContext.filesDir
        // Whitespace is removed, so "My Library" becomes MyLibrary.
        return File(storage, appName.replace(Regex("\\s+"), ""))
    }

    fun bookDirectory(appName: String): File = File(appDirectory(appName), "Books")

    fun imageDirectory(appName: String): File = File(appDirectory(appName), "Images")

    fun tempFolder(appName: String): File = File(appDirectory(appName), "Temp")

    fun fileDirectory(appName: String): File = File(appDirectory(appName), "Files")

    fun shareDirectory(appName: String): File = File(appDirectory(appName), "Share")

    fun quotesDirectory(appName: String): File = File(appDirectory(appName), "Quotes")

    fun noMediaFile(appName: String): File = File(appDirectory(appName), ".nomedia")
}
