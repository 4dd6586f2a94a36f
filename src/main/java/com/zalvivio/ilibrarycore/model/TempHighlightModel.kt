package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName

/**
 * A highlight or note made offline, as sent to the server by the highlight sync.
 */
data class TempHighlightModel(
    @SerializedName("book_id") val bookId: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("type") val type: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("page") val page: Int,
    @SerializedName("index") val index: Int?,
    @SerializedName("text") val text: String?,
    @SerializedName("user_note") val userNote: String?,
    @SerializedName("hold_x") val holdX: Float?,
    @SerializedName("hold_y") val holdY: Float?,
    @SerializedName("width") val width: Float?,
    @SerializedName("height") val height: Float?,
    @SerializedName("epub_page_id") val epubPageId: String?,
    @SerializedName("epub_rangy") val epubRangy: String?,
    @SerializedName("epub_uuid") val epubUUID: String?,
    @SerializedName("epub_book_id") val epubBookId: String?
)
