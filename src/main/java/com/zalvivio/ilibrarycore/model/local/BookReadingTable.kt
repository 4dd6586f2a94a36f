package com.zalvivio.ilibrarycore.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The last page a user reached in a PDF book, one row per user and book; the id column holds the
 * user id.
 */
@Entity(tableName = "book_reading_table", primaryKeys = ["id", "book_id"])
data class BookReadingTable(
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "book_id")
    val bookId: String,
    @ColumnInfo(name = "book_title")
    val bookTitle: String? = null,
    @ColumnInfo(name = "last_page")
    val lastPage: Int? = null,
    @ColumnInfo(name = "total_page")
    val totalPage: Int? = null
)
