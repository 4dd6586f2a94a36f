/*
 * Room DAO that stores media rows and observes one by media_id.
 */
package com.zalvivio.ilibrarycore.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalvivio.ilibrarycore.model.local.MediaTable

@Dao
interface MediaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMedia(media: MediaTable)

    /**
     * The LiveData emits again whenever media_table changes, so a later insertMedia reaches
     * observers; its value is null while no row matches.
     */
    @Query("SELECT * from media_table WHERE media_id = :mediaId")
    fun selectMediaById(mediaId: String): LiveData<MediaTable>
}
