package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How far a user read a book: the last page reached out of its total pages.
 */
data class ReadingProgress(
    @SerializedName("last_page") val lastPage: Int? = null,
    @SerializedName("total_page") val totalPage: Int? = null
) : Serializable
