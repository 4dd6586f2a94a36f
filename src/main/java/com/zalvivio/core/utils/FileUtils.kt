/*
 * Groups file helpers for app storage: building the app's directory tree, deleting files and
 * directory trees, storing and reading dot-prefixed text files in the private files directory,
 * reporting free space, and handing files to other apps through FileProvider content URIs.
 * Recursive deletion runs from deleteDirectory to cleanDirectory to forceDelete and back for each
 * subdirectory, and a symlinked directory is removed without touching its target. Most helpers
 * reach the application context through MocoApp.appContext, so that must be set before they are
 * called.
 */
package com.zalvivio.core.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import com.zalvivio.core.R
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader

/**
 * Callers get the shared instance through getInstance, which returns the one built in
 * Instantiator.
 */
class FileUtils {
    companion object {
        fun getInstance() = Instantiator.mInstance
    }

    object Instantiator {
        val mInstance = FileUtils()
    }

    // Removes plain files whose path collides with the directory to be created, then creates it
    private fun createDirectory(file: File) {
        val dirFile = file.parentFile
        dirFile?.list()?.let {
            if (it.isNotEmpty()) {
                for (childName in it) {
                    val zipFile = File(dirFile, childName)
                    // Compared case-insensitively, so a plain file named "Books" is deleted before
                    // "books" is created, while an existing directory of that name is kept.
                    if (zipFile.absolutePath.equals(file.absolutePath, true)) {
                        if (!zipFile.isDirectory) {
                            zipFile.delete()
                        }
                    }
                }
            }
        }
        // Missing parents are created as well, and a false result from mkdirs is not reported.
        if (!file.exists()) file.mkdirs()
    }

    fun checkFileExt(fileName: String, fileUrl: String): String {
        val nameExt = if (fileName.contains(".")) fileName.substring(fileName.lastIndexOf(".")) else ""
        // fileUrl must contain a dot, because lastIndexOf returns -1 otherwise and substring(-1)
        // throws; the extension is taken from the last dot anywhere in the URL.
        val urlExt = fileUrl.substring(fileUrl.lastIndexOf("."))
        return if (nameExt.isEmpty() || !nameExt.equals(urlExt, true)) {
            fileName + urlExt
        } else {
            fileName
        }
    }

    @Throws(IOException::class)
    fun cleanDirectory(directory: File) {
        if (!directory.exists()) {
            val message = "$directory does not exist"
            throw IllegalArgumentException(message)
        }
        if (!directory.isDirectory) {
            val message = "$directory is not a directory"
            throw IllegalArgumentException(message)
        }
        // listFiles returns null on an I/O error, and that case is turned into an IOException.
        val files = directory.listFiles() ?: throw IOException("Failed to list contents of $directory")
        var exception: IOException? = null
        // Deletion continues past failures so that as many entries as possible are removed, and
        // only the last IOException is rethrown after the loop.
        for (file in files) {
            try {
                forceDelete(file)
            } catch (ioe: IOException) {
                exception = ioe
            }
        }
        if (exception != null) throw exception
    }

    fun copyToFilesDir(context: Context, fileName: String, json: String) {
        // Names are stored with a leading dot, the same rule readText applies, so "menu.json" is
        // written as ".menu.json".
        val filename = if (!fileName.startsWith(".")) ".$fileName" else fileName
        try {
            val file = File(context.filesDir, filename)
            if (file.exists()) {
                file.delete()
            }
            val outputStream: FileOutputStream = FileOutputStream(file)
            // use closes the stream even if write fails, and toByteArray encodes the text as
            // UTF-8.
            outputStream.use { it.write(json.toByteArray()) }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Each directory goes through createDirectory, then the marker file from Constant.noMediaFile
     * is created if it is missing; errors from creating it are printed and swallowed.
     */
    fun createDirectories(appName: String) {
        createDirectory(Constant.bookDirectory(appName))
        createDirectory(Constant.imageDirectory(appName))
        createDirectory(Constant.tempFolder(appName))
        createDirectory(Constant.fileDirectory(appName))
        createDirectory(Constant.shareDirectory(appName))
        createDirectory(Constant.quotesDirectory(appName))
        if (!Constant.noMediaFile(appName).exists()) {
            try {
                Constant.noMediaFile(appName).createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    @Throws(IOException::class)
    fun deleteDirectory(directory: File) {
        if (!directory.exists()) {
            return
        }
        // A symlinked directory is not emptied, so only the link itself is removed and the
        // contents of its target survive.
        if (!isSymlink(directory)) {
            cleanDirectory(directory)
        }
        // delete returns false instead of throwing, so that failure is turned into an IOException
        // here.
        if (!directory.delete()) {
            val message = "Unable to delete directory $directory."
            throw IOException(message)
        }
    }

    /**
     * Maps a book path to its stored copies: out "/x/book1.mdrm" with the stored email "user"
     * removes "user_book1.zip" from the book directory and ".book1.pdf" from filesDir; an empty
     * email gives "_book1.zip".
     */
    fun deleteFileFromDirectory(out: String, appName: String) {
        val email =  PreferenceManager.instance.getString("email", "")
        val valuePdfEmail =  out.substring(out.lastIndexOf("/") + 1)
        val valuePdf =  (email + "_" + valuePdfEmail).replace(".mdrm", ".zip")
        val internalFilename="."+out.substring(out.lastIndexOf("/") + 1).replace(".mdrm", ".pdf")
        val file = File(Constant.bookDirectory(appName), valuePdf)
        val internalFile = File(MocoApp.appContext.filesDir, internalFilename)
        log("internalFile",internalFile.absolutePath)
        file.delete()
        internalFile.delete()
    }

    /**
     * Takes the text after the last underscore as the private copy's name: "user_book1.zip"
     * removes that file from the book directory and ".book1.zip" from filesDir; with no
     * underscore, lastIndexOf gives -1 and the whole name is used.
     */
    fun deleteJunkFileFromDirectory(fileName: String, appName: String) {
        val fileSuffix=fileName.substring( fileName.lastIndexOf("_") + 1 )
        val internalFilename="."+fileSuffix
        val file = File(Constant.bookDirectory(appName), fileName)
        val internalFile = File(MocoApp.appContext.filesDir, internalFilename)
        log("internalFile",internalFile.absolutePath)
        // The results of delete are ignored, so missing files are not treated as errors.
        file.delete()
        internalFile.delete()

    }
    /**
     * Null and missing paths are ignored, and errors from deleting a directory are printed rather
     * than thrown.
     */
    fun deleteFileOrDirectory(file: File?) {
        if (file == null) return
        if (file.exists()) {
            if (file.isDirectory) {
                try {
                    deleteDirectory(file)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                file.delete()
            }
        }
    }

    @Throws(IOException::class)
    fun forceDelete(file: File) {
        // Directories recurse through deleteDirectory, which calls cleanDirectory and comes back
        // here for each child.
        if (file.isDirectory) {
            deleteDirectory(file)
        } else {
            // Existence is checked before deleting so that a failed delete is reported as
            // FileNotFoundException when nothing was there, or as IOException when the file could
            // not be removed.
            val filePresent: Boolean = file.exists()
            if (!file.delete()) {
                if (!filePresent) {
                    throw FileNotFoundException("File does not exist: $file")
                }
                val message = "Unable to delete file: $file"
                throw IOException(message)
            }
        }
    }

    /**
     * Returns free bytes, 0 when the directory is unavailable, and -1 when storage is removable
     * and not mounted; from Android 10 it measures the app's external cache directory, and before
     * that the shared external storage root.
     */
    val externalStorageFreeSpace: Long get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (MocoApp.appContext.externalCacheDir == null) {
                0
            } else if (!Environment.isExternalStorageRemovable()) {
                MocoApp.appContext.externalCacheDir!!.freeSpace
            } else if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                MocoApp.appContext.externalCacheDir!!.freeSpace
            } else {
                -1
            }
        } else {
            if (Environment.getExternalStorageDirectory() == null) {
                0
            } else if (!Environment.isExternalStorageRemovable()) {
                Environment.getExternalStorageDirectory().freeSpace
            } else if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                Environment.getExternalStorageDirectory().freeSpace
            } else {
                -1
            }
        }
    }

    val internalStorageFreeSpace: Long get() {
        return MocoApp.appContext.filesDir.freeSpace
    }

    /**
     * A file counts as a link when its canonical form differs from its absolute form after the
     * parent is made canonical, so only the last path component is tested and a link higher up
     * does not count.
     */
    @Throws(IOException::class)
    fun isSymlink(file: File?): Boolean {
        if (file == null) throw NullPointerException("File must not be null")
        var fileInCanonicalDir: File? = file
        if (file.parent != null) {
            val canonicalDir = file.parentFile?.canonicalFile
            fileInCanonicalDir = File(canonicalDir, file.name)
        }
        return fileInCanonicalDir!!.canonicalFile != fileInCanonicalDir.absoluteFile
    }

    fun readText(fileName: String, context: Context): String? {
        val filename = if (!fileName.startsWith(".")) ".$fileName" else fileName
        val inputString: String
        val file = File(context.filesDir, filename)
        if (file.exists()) {
            try {
                val bufferReader= BufferedReader(InputStreamReader(FileInputStream(file)))
                val stringBuffer = StringBuffer()
                // useLines closes the reader, and the lines are joined without separators, so a
                // file holding "a" and "b" on two lines returns "ab".
                bufferReader.useLines { lines ->
                    lines.forEach { line->
                        stringBuffer.append(line)
                        Log.d("STRING BUFFER", "line -> $line")
                    }
                }
                inputString=stringBuffer.toString()
                Log.d("STRING BUFFER DONE", "json -> $inputString")
                return inputString
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // null means the file is missing or could not be read.
        return null
    }

    fun openFile(file: File, applicationId: String) {
        // The authority is applicationId plus a fixed suffix and must match a declared
        // FileProvider; getUriForFile throws IllegalArgumentException if the file lies outside
        // that provider's paths.
        val fileLocation: Uri = FileProvider.getUriForFile(
            MocoApp.appContext,
            applicationId + ".com.vansuita.pickimage.provider", file
        )

        // An unknown extension gives a null MIME type, which is passed to the intent unchanged.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
        log("Content type",mimeType.toString())
        val intent: Intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an Activity, and the read grant lets the viewer open the content URI.
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(fileLocation, mimeType)
        try {
            MocoApp.appContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            println(e.message)
        }
    }

    fun shareImageContent(
        activity: Activity,
        file: File,
        applicationId: String,
    ) {
        // Uses the ".fileprovider" authority, unlike openFile, so the file must be under paths
        // that this provider exposes.
        val fileLocation: Uri = FileProvider.getUriForFile(
            MocoApp.appContext,
            applicationId + ".fileprovider", file
        )
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
        log("Content type",mimeType.toString())
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, fileLocation)
        }
        intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        // The chooser wraps the send intent and is started from the given activity; a missing
        // handler is only printed.
        val shareIntent =
            Intent.createChooser(intent, activity.resources.getString(R.string.share_label))
        try {
            activity.startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            println(e.message)
        }
    }
}
