package com.zalvivio.ilibrarycore.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A highlight or note made while reading and not yet sent to the server; the id column holds the
 * user id. PDF highlights carry page, index and the marked rectangle, EPUB ones the page id, the
 * rangy range and their uuid. SaveHighlightWorker sends these rows and then deletes them.
 */
@Entity(tableName = "temp_highlight_a")
data class TempHighlightTable(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "row_id")
    val rowId: Long = 0,
    @ColumnInfo(name = "book_id")
    val bookId: String,
    @ColumnInfo(name = "id")
    val userId: String,
    @ColumnInfo(name = "type")
    val type: String? = null,
    @ColumnInfo(name = "color")
    val color: String? = null,
    @ColumnInfo(name = "page")
    val page: Int = 0,
    @ColumnInfo(name = "index")
    val index: Int? = null,
    @ColumnInfo(name = "text")
    val text: String? = null,
    @ColumnInfo(name = "user_note")
    val userNote: String? = null,
    @ColumnInfo(name = "hold_x")
    val holdX: Float? = null,
    @ColumnInfo(name = "hold_y")
    val holdY: Float? = null,
    @ColumnInfo(name = "width")
    val width: Float? = null,
    @ColumnInfo(name = "height")
    val height: Float? = null,
    @ColumnInfo(name = "epub_page_id")
    val epubPageId: String? = null,
    @ColumnInfo(name = "epub_rangy")
    val epubRangy: String? = null,
    @ColumnInfo(name = "epub_uuid")
    val epubUUID: String? = null,
    @ColumnInfo(name = "epub_book_id")
    val epubBookId: String? = null
)
