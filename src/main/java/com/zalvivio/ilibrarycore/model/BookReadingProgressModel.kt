/*
 * Gson reads the saved position from the data object into Data; the outer model defaults to an
 * empty Data, so data is never null when built in Kotlin.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * The reading position stored on the server for a user's book: PDF pages or the EPUB locator.
 */
data class BookReadingProgressModel(
    @SerializedName("data") val data: Data = Data()
) : BaseJsonApi(), Serializable {

    /**
     * Every field is nullable with a null default; lastPage and totalPage are whole numbers, for
     * example 12 and 200, and the EPUB position is a single string.
     */
    data class Data(
        @SerializedName("user_id") val userId: String? = null,
        @SerializedName("book_id") val bookId: String? = null,
        @SerializedName("book_title") val bookTitle: String? = null,
        @SerializedName("file_ext") val fileExt: String? = null,
        @SerializedName("last_page") val lastPage: Int? = null,
        @SerializedName("total_page") val totalPage: Int? = null,
        @SerializedName("epub_read_locator") val epubReadLocator: String? = null
    ) : Serializable
}
