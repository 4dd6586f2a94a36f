/*
 * Thin layer over the five DAOs of the local library database: each method forwards to one DAO
 * call with the same arguments and returns its result unchanged. Progress, temporary bookmarks and
 * temporary highlights are addressed by book id and user id together, while shelf and media calls
 * take at most one id.
 */
package com.zalvivio.ilibrarycore.db

import androidx.lifecycle.LiveData
import com.zalvivio.ilibrarycore.db.dao.BookReadingDao
import com.zalvivio.ilibrarycore.db.dao.BookShelfLocalDao
import com.zalvivio.ilibrarycore.db.dao.MediaDao
import com.zalvivio.ilibrarycore.db.dao.TempBookmarksDao
import com.zalvivio.ilibrarycore.db.dao.TempHighlightDao
import com.zalvivio.ilibrarycore.model.local.BookReadingTable
import com.zalvivio.ilibrarycore.model.local.BookShelfTable
import com.zalvivio.ilibrarycore.model.local.MediaTable
import com.zalvivio.ilibrarycore.model.local.TempBookmarksTable
import com.zalvivio.ilibrarycore.model.local.TempHighlightTable
import com.zalvivio.ilibrarycore.model.local.views.BookShelfQueryView

class LocalELibraryDBRepository(
    private val bookReadingDao: BookReadingDao,
    private val mediaDao: MediaDao,
    private val tempBookmarksDao: TempBookmarksDao,
    private val tempHighlightDao: TempHighlightDao,
    private val bookShelfLocalDao: BookShelfLocalDao
) {

    suspend fun deleteProgressById(bookId: String, userId: String) {
        bookReadingDao.deleteProgressById(bookId, userId)
    }

    suspend fun selectTempBookmarksById(bookId: String, userId: String): List<TempBookmarksTable> {
        return tempBookmarksDao.selectTempBookmarksById(bookId, userId)
    }

    /**
     * One of four insert overloads; Kotlin picks the DAO from the argument's table type, so
     * passing a MediaTable goes to mediaDao instead.
     */
    suspend fun insert(tempBookmarksTable: TempBookmarksTable) {
        tempBookmarksDao.insertTempBookmarks(tempBookmarksTable)
    }

    suspend fun deleteTempBookmarksById(bookId: String, userId: String) {
        return tempBookmarksDao.deleteTempBookmarksById(bookId, userId)
    }

    suspend fun insert(dataMediaTable: MediaTable) {
        mediaDao.insertMedia(dataMediaTable)
    }

    /**
     * Not suspend because it returns LiveData, so the query runs when observed and observers
     * receive updates as the media row changes.
     */
    fun selectMediaById(mediaId: String): LiveData<MediaTable> {
        return mediaDao.selectMediaById(mediaId)
    }

    suspend fun insert(bookReadingTable: BookReadingTable) {
        bookReadingDao.insertProgress(bookReadingTable)
    }

    /**
     * Nullable result, so callers must handle a book and user pair with no stored progress.
     */
    suspend fun selectProgressById(bookId: String, userId: String): BookReadingTable? {
        return bookReadingDao.selectProgressById(bookId, userId)
    }

    suspend fun selectTempHighlightById(bookId: String, userId: String): List<TempHighlightTable> {
        return tempHighlightDao.selectTempHighlightById(bookId, userId)
    }

    suspend fun insert(tempHighlightTable: TempHighlightTable) {
        tempHighlightDao.insertTempHighlight(tempHighlightTable)
    }

    suspend fun deleteTempHighlightById(bookId: String, userId: String) {
        return tempHighlightDao.deleteTempHighlightById(bookId, userId)
    }

    /**
     * Returns rows typed as the shelf view, which combines shelf columns with reading progress.
     */
    suspend fun loadAllAvailableData(): List<BookShelfQueryView> {
        return bookShelfLocalDao.loadAllAvailableData()
    }

    /**
     * Spreads the vararg back into the DAO call, so one call may insert or update any number of
     * books, including none.
     */
    suspend fun insertOrUpdateBooks(vararg listBook: BookShelfTable) {
        bookShelfLocalDao.insertOrUpdateBooks(*listBook)
    }

    /**
     * Forwards userId and the flag exactly as given; which rows change is decided by the DAO
     * query.
     */
    suspend fun updateDownloadStatus(userId: String?, isDownloaded: Boolean) {
        bookShelfLocalDao.updateDownloadStatus(userId, isDownloaded)
    }

    suspend fun deleteBook(bookId: String?) {
        bookShelfLocalDao.deleteBook(bookId)
    }

    suspend fun cleanTable() {
        bookShelfLocalDao.cleanTable()
    }
}
