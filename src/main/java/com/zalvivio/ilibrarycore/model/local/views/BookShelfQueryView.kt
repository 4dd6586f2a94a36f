/*
 * Room reads this view as BookShelfQueryView rows, one for each shelf row and each reading row
 * joined to it on book_id, taking last_page and total_page from the reading side. ORDER BY b.id
 * DESC sorts by the reading row's user id. SQLite ranks NULL lowest, so books never opened come
 * last.
 */
package com.zalvivio.ilibrarycore.model.local.views

import androidx.room.ColumnInfo
import androidx.room.DatabaseView

/**
 * A shelf book joined with its reading progress (null pages when the book was never opened).
 */
@DatabaseView(
    viewName = "book_shelf_view",
    value = "SELECT DISTINCT a.id AS id, a.cover_url AS cover_url, a.book_id AS book_id, " +
            "a.book_title AS book_title, a.book_author AS book_author, a.url_file AS url_file, " +
            "a.file_ext AS file_ext, a.borrow_key AS borrow_key, b.last_page AS last_page, " +
            "b.total_page AS total_page, a.using_drm AS using_drm, a.elibrary_id AS elibrary_id, " +
            "a.borrow_end_date AS borrow_end_date, a.is_downloaded AS is_downloaded " +
            "FROM book_shelf_table a LEFT JOIN book_reading_table b ON a.book_id = b.book_id " +
            "ORDER BY b.id DESC"
)
/**
 * Boolean columns reach the view as the integers Room stores them as, so is_downloaded is read
 * back as 1 for true and 0 for false.
 */
data class BookShelfQueryView(
    @ColumnInfo(name = "id") val id: String?,
    @ColumnInfo(name = "cover_url") val coverUrl: String?,
    @ColumnInfo(name = "book_id") val bookId: String?,
    @ColumnInfo(name = "book_title") val bookTitle: String?,
    @ColumnInfo(name = "book_author") val bookAuthor: String?,
    @ColumnInfo(name = "url_file") val urlFile: String?,
    @ColumnInfo(name = "file_ext") val fileExt: String?,
    @ColumnInfo(name = "borrow_key") val borrowKey: String?,
    @ColumnInfo(name = "last_page") val lastPage: Int?,
    @ColumnInfo(name = "total_page") val totalPage: Int?,
    @ColumnInfo(name = "using_drm") val usingDrm: Boolean?,
    @ColumnInfo(name = "elibrary_id") val eLibraryId: String?,
    @ColumnInfo(name = "borrow_end_date") val borrowEndDate: String?,
    @ColumnInfo(name = "is_downloaded") val isDownloaded: Int?
)
