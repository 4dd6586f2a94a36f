package com.zalvivio.ilibrarycore.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Playback position of one audio or video item, keyed by its media id: the position reached, the
 * player window and the item's full length, all in milliseconds except the window index.
 */
@Entity(tableName = "media_table")
data class MediaTable(
    @PrimaryKey
    @ColumnInfo(name = "media_id")
    val id: String,
    @ColumnInfo(name = "media_current_progress_play")
    val mediaCurrentProgressPlay: Long,
    @ColumnInfo(name = "media_current_window_play")
    val mediaCurrentWindowPlay: Int,
    @ColumnInfo(name = "media_max_progress_play")
    val mediaMaxProgressPlay: Long
)
