/*
 * Opens a book file in BookReaderActivity, either directly or after DRM extraction. initReader
 * starts the reader's own BookApplication by attaching the given context and running its onCreate.
 * openReader builds the local file name from the stored email and the file path, and checks free
 * storage; if space is short it shows a toast. Otherwise a plain book goes straight into a reader
 * intent, while a DRM book goes through extractFile, which decrypts on an IO coroutine and
 * launches the reader with the extracted path.
 */
package mam.reader.ilibrary

import android.content.Context
import android.content.Intent
import com.zalvivio.bookreader.activities.BookReaderActivity
import com.zalvivio.bookreader.app.BookApplication
import com.zalvivio.bookreader.app.MocoBookModel
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.Constant
import com.zalvivio.core.utils.FileUtils
import com.zalvivio.core.utils.getApplicationName
import com.zalvivio.core.utils.toast
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.BookReadDurationModel
import com.zalvivio.ilibrarycore.utils.AESCrypt
import com.zalvivio.ilibrarycore.utils.ContentAccess
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mam.reader.elibraryuhafiz.R

object BookReader {

    fun initReader(context: Context) {
        // The anonymous subclass exists only to run BookApplication's setup; attachBaseContext
        // must come before onCreate so the application has a base context while onCreate runs.
        object : BookApplication() {
            init {
                attachBaseContext(context)
                onCreate()
            }
        }
    }

    fun openReader(
        context: Context,
        bookId: String,
        ext: String,
        elibraryId: String,
        userId: String,
        borrowKey: String,
        filePath: String?,
        isDrm: Boolean,
        bookModel: BookModel,
        index: Int,
        listDuration: ArrayList<BookReadDurationModel>,
        isRecorded: Boolean
    ) {

        // With no stored email this is "", so the name starts with a bare underscore.
        val email = PreferenceManager.getInstance().getString("email", "")

        // book name
        val bookName = if (filePath != null) {
            // Keeps the part after the last slash, e.g. "/x/y/b.mdrm" gives "b.mdrm"; with a null
            // path the template below writes the text "null" into the name.
            filePath.substring(filePath.lastIndexOf("/") + 1)
        } else null

        var fileName = "${email}_$bookName"
        // DRM example: email "u" and "b.mdrm" give "u_b.mdrm", then "u_b.zip"; non-DRM with ext
        // "epub" and name "b" gives "u_b.epub".
        fileName =
            if (isDrm) {
                if (fileName.contains(".mdrm"))
                    fileName.replace(".mdrm", ".zip")
                else fileName + ".." + "zip"
            } else {
                if (fileName.contains(ext)) fileName else "$fileName.$ext"
            }

        // The file lives under the book directory named after the application, so each user's copy
        // of a book gets its own file.
        val bookFile =
            File(Constant.bookDirectory(context.getApplicationName()), fileName)

        // check memory availability for book, needs 3x the file length on external storage and 2x on internal storage
        val availableSpaceNeeded = bookFile.length().times(3)
        val internalStorageToCopyNeeded = bookFile.length().times(2)
        // A 10 MB file needs 30 MB free externally and 20 MB internally; a missing file has length
        // 0, so the check passes and the open goes ahead.
        if (availableSpaceNeeded > FileUtils.getInstance().externalStorageFreeSpace || internalStorageToCopyNeeded > FileUtils.getInstance().internalStorageFreeSpace)
            // The message text comes from the caller's context, but the toast is shown on the
            // application context.
            toast(
                MocoApp.appContext,
                context.getString(R.string.message_memory_full)
            )
        else {
            if (isDrm) {
                extractFile(bookId, ext, elibraryId, userId, borrowKey, bookFile, bookModel)
            } else {
                val readerIntent =
                    Intent(MocoApp.appContext, BookReaderActivity::class.java)
                // The last argument is false here and true in extractFile, matching whether the
                // book went through DRM extraction.
                readerIntent.putExtra(
                    "moco_book_model",
                    MocoBookModel(
                        bookId,
                        bookModel.bookTitle ?: "",
                        bookFile.absolutePath,
                        "",
                        "",
                        false
                    )
                )
                // The reader hands the book on to the app's quote screen when a passage is shared.
                readerIntent.putExtra("book_model", bookModel)
                readerIntent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK    // This is needed to start the activity as a new task.
                MocoApp.appContext.startActivity(readerIntent)
            }
        }

    }

    private fun extractFile(
        bookId: String, ext: String, elibraryId: String, userId: String, borrowKey: String, file: File, bookModel: BookModel
    ) {
        // Decryption and extraction run on the IO dispatcher in GlobalScope, so the work is not
        // tied to any screen and the activity is started from that background coroutine.
        GlobalScope.launch(Dispatchers.IO) {
            // A null decrypted password is passed on as an empty string rather than stopping the
            // open.
            val path =
                ContentAccess.getInstance().openDRMContent(
                    file,
                    AESCrypt.decryptPass(userId, bookId,
                        elibraryId, borrowKey) ?: "",
                    ext,
                    MocoApp.appContext.getApplicationName(), true
                )

            val readerIntent =
                Intent(MocoApp.appContext, BookReaderActivity::class.java)
            // The password is decrypted a second time to derive the content key algorithm; a null
            // result again becomes "".
            readerIntent.putExtra(
                "moco_book_model",
                MocoBookModel(bookId,
                    bookModel.bookTitle ?: "",
                    path.toString(),
                    "",
                    AESCrypt.getContentKeyAlgorithm(true, AESCrypt.decryptPass(userId, bookId,
                        elibraryId, borrowKey) ?: "") ?: "", true)
            )
            readerIntent.putExtra("book_model", bookModel)
            readerIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK    // This is needed to start the activity as a new task.
            MocoApp.appContext.startActivity(readerIntent)
        }
    }
}
