/*
 * Room DAO for temporary bookmarks: rows go in one at a time, then are listed and cleared together
 * by their book_id and id pair.
 */
package com.zalvivio.ilibrarycore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalvivio.ilibrarycore.model.local.TempBookmarksTable

@Dao
interface TempBookmarksDao {
    /** A bookmark of the same user, book and page replaces the one stored. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTempBookmarks(tempBookmarks: TempBookmarksTable)

    /**
     * Returns an empty list, not null, when nothing matches the pair.
     */
    @Query("SELECT * FROM temp_bookmarks_a WHERE book_id=:bookId AND id=:id")
    suspend fun selectTempBookmarksById(bookId: String, id: String): List<TempBookmarksTable>

    @Query("DELETE FROM temp_bookmarks_a WHERE book_id=:bookId AND id=:id")
    suspend fun deleteTempBookmarksById(bookId: String, id: String)
}
