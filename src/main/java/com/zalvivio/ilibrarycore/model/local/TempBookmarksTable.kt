package com.zalvivio.ilibrarycore.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A page bookmark made while reading and not yet sent to the server; the id column holds the user
 * id. SaveBookmarksWorker sends these rows and then deletes them.
 */
@Entity(tableName = "temp_bookmarks_a", primaryKeys = ["id", "book_id", "page"])
data class TempBookmarksTable(
    @ColumnInfo(name = "book_id")
    val bookId: String,
    @ColumnInfo(name = "id")
    val userId: String,
    @ColumnInfo(name = "page")
    val page: Int,
    @ColumnInfo(name = "bookmark_label")
    val bookmarkLabel: String? = null,
    @ColumnInfo(name = "title")
    val title: String? = null,
    @ColumnInfo(name = "description")
    val description: String? = null
)
