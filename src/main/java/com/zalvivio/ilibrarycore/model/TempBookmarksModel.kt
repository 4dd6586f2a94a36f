package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName

/**
 * A bookmark made offline, as sent to the server by the bookmark sync.
 */
data class TempBookmarksModel(
    @SerializedName("book_id") val bookId: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("page") val page: Int,
    @SerializedName("bookmark_label") val bookmarkLabel: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?
)
