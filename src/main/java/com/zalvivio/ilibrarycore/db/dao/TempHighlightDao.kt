/*
 * Room DAO for temporary highlights; inserts never replace, so the list for a book_id and id pair
 * grows until deleteTempHighlightById clears it.
 */
package com.zalvivio.ilibrarycore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zalvivio.ilibrarycore.model.local.TempHighlightTable

@Dao
interface TempHighlightDao {
    /** Each highlight is a new row (row_id is generated). */
    @Insert
    suspend fun insertTempHighlight(tempHighlight: TempHighlightTable)

    /**
     * Gives an empty list when nothing matches.
     */
    @Query("SELECT * FROM temp_highlight_a WHERE book_id=:bookId AND id=:id")
    suspend fun selectTempHighlightById(bookId: String, id: String): List<TempHighlightTable>

    @Query("DELETE FROM temp_highlight_a WHERE book_id=:bookId AND id=:id")
    suspend fun deleteTempHighlightById(bookId: String, id: String)
}
