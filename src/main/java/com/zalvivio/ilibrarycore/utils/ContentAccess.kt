package com.zalvivio.ilibrarycore.utils

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.Constant
import java.io.ByteArrayInputStream
import java.io.File
import java.util.zip.ZipInputStream

/**
 * Access to downloaded books in the app's book directory. A DRM book is stored as a container
 * (".zip" in place of ".mdrm"): a 16-byte IV and the AES/CBC cipher text of a zip archive holding
 * the book, keyed with the SHA-256 of the book's content password (see AESCrypt).
 */
class ContentAccess private constructor() {

    /**
     * True when the signed-in account's copy of the named file ("<email>_<name>", as BookReader
     * opens it) is in the book directory of the app and is not empty.
     */
    fun isAlreadyDownloaded(page: String, appName: String): Boolean {
        val file = File(Constant.bookDirectory(appName), "${PreferenceManager.getInstance().getString("email", "")}_$page")
        return file.exists() && file.length() > 0
    }

    /**
     * Decrypts the container with the password and writes the book found in it (the entry ending
     * in ".ext", else the first file entry) to the app cache when inCache is true, else beside the
     * container. Returns the book's path, or null when the password or the container is wrong.
     */
    fun openDRMContent(file: File, password: String, ext: String, appName: String, inCache: Boolean): String? {
        if (!file.exists()) return null
        val zip = AESCrypt.decrypt(AESCrypt.sha256(password), file.readBytes()) ?: return null
        val outDir = if (inCache) File(MocoApp.appContext.cacheDir, "drm")
        else Constant.bookDirectory(appName)
        outDir.mkdirs()
        val suffix = if (ext.startsWith(".")) ext else ".$ext"
        ZipInputStream(ByteArrayInputStream(zip)).use { input ->
            var chosen: ByteArray? = null
            var entry = input.nextEntry
            while (entry != null) {
                if (!entry.isDirectory) {
                    val bytes = input.readBytes()
                    if (entry.name.endsWith(suffix, ignoreCase = true)) {
                        chosen = bytes
                        break
                    }
                    if (chosen == null) chosen = bytes
                }
                entry = input.nextEntry
            }
            val book = chosen ?: return null
            val out = File(outDir, file.nameWithoutExtension.trimEnd('.') + suffix)
            out.writeBytes(book)
            return out.absolutePath
        }
    }

    companion object {
        @Volatile
        private var instance: ContentAccess? = null

        @JvmStatic
        fun getInstance(): ContentAccess = instance ?: synchronized(this) {
            instance ?: ContentAccess().also { instance = it }
        }
    }
}
