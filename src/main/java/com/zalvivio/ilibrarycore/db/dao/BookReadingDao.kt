/*
 * Room DAO for reading progress rows, each addressed by a book_id plus an id; progress is written,
 * read back as one nullable row and deleted by that same pair.
 */
package com.zalvivio.ilibrarycore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalvivio.ilibrarycore.model.local.BookReadingTable

@Dao
interface BookReadingDao {

    /**
     * Saving again replaces any stored row that clashes on a key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProgress(bookLocalStorage: BookReadingTable)

    /** The user's stored progress in the book, or null when there is none. */
    @Query("SELECT * FROM book_reading_table WHERE book_id=:bookId AND id=:id")
    suspend fun selectProgressById(bookId: String, id: String): BookReadingTable?

    @Query("DELETE FROM book_reading_table WHERE book_id=:bookId AND id=:id")
    suspend fun deleteProgressById(bookId: String, id: String)
}
