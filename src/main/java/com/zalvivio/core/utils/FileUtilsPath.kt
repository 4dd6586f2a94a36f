/*
 * Gives a readable File for a picked Uri. from returns a file Uri by its path and copies any other
 * Uri's stream into the cache folder, under the name fileName chooses. Picks with the same name
 * reuse the same cache path, so a later copy replaces an earlier one.
 */
package com.zalvivio.core.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Turns a picked content (or file) Uri into a File the app can read: a file Uri is used as is,
 * anything else is copied into the cache folder under its display name.
 */
object FileUtilsPath {

    @JvmStatic
    @Throws(IOException::class)
    fun from(context: Context?, uri: Uri?): File {
        // Missing input fails as IOException, the same type as a read failure.
        if (context == null || uri == null) throw IOException("No file to read")
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return File(uri.path ?: throw IOException("No path in $uri"))
        }
        val file = File(context.cacheDir, fileName(context, uri))
        val input = context.contentResolver.openInputStream(uri)
            ?: throw IOException("Cannot open $uri")
        input.use { source ->
            FileOutputStream(file).use { target -> source.copyTo(target) }
        }
        return file
    }

    private fun fileName(context: Context, uri: Uri): String {
        var name: String? = null
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (index >= 0) name = cursor.getString(index)
                    }
                }
        }
        // Without a display name, the last path segment is used: a path ending in docs/report.pdf
        // gives report.pdf.
        if (name.isNullOrBlank()) name = uri.lastPathSegment?.substringAfterLast('/')
        if (name.isNullOrBlank()) name = "picked_${System.currentTimeMillis()}"
        // Slashes become underscores so the file lands directly in the cache folder: a/b.pdf
        // becomes a_b.pdf.
        return name!!.replace('/', '_')
    }
}
