package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * A page of books matching a search; meta.total is the number of all matches.
 */
data class SearchBookModel(
    @SerializedName("data") val data: List<BookModel> = listOf()
) : BaseJsonApi(), Serializable
