package com.zalvivio.ilibrarycore.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A borrowed book kept on the local shelf so the loan list also works offline; one row per book.
 */
@Entity(tableName = "book_shelf_table")
data class BookShelfTable(
    @ColumnInfo(name = "id")
    val id: String? = null,
    @ColumnInfo(name = "cover_url")
    val coverUrl: String? = null,
    @PrimaryKey
    @ColumnInfo(name = "book_id")
    val bookId: String,
    @ColumnInfo(name = "book_title")
    val bookTitle: String,
    @ColumnInfo(name = "book_author")
    val bookAuthor: String? = null,
    @ColumnInfo(name = "url_file")
    val urlFile: String,
    @ColumnInfo(name = "file_ext")
    val fileExt: String? = null,
    @ColumnInfo(name = "borrow_key")
    val borrowKey: String? = null,
    @ColumnInfo(name = "using_drm")
    val usingDrm: Boolean,
    @ColumnInfo(name = "elibrary_id")
    val eLibraryId: String? = null,
    @ColumnInfo(name = "borrow_end_date")
    val borrowEndDate: String? = null,
    @ColumnInfo(name = "is_downloaded", defaultValue = "0")
    val isDownloaded: Boolean? = false
)
