/*
 * Deserializes one page of audio or video search results into Data rows, each with title,
 * thumbnail, duration and author.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.BaseModel
import java.io.Serializable

/**
 * A page of audio or video items matching a search; meta.total counts all matches.
 */
data class SearchMultimediaModel(
    @SerializedName("data") val data: List<Data> = listOf()
) : BaseJsonApi(), Serializable {

    /** One item; mediaDuration is in seconds. */
    data class Data(
        @SerializedName("id") val id: String? = null,
        @SerializedName("media_title") val mediaTitle: String? = null,
        @SerializedName("media_thumbnail_url") val mediaThumbnailUrl: String? = null,
        @SerializedName("media_duration") val mediaDuration: Int? = null,
        @SerializedName("author_name") val authorName: String? = null
    ) : BaseModel, Serializable {
        /**
         * Reports -1, like the other list rows here; every field is nullable, so a row missing a
         * key shows null.
         */
        override fun getType(): Int = -1
    }
}
