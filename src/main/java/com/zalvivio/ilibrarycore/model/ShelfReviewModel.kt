package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * A page of books the user rated and reviewed; meta.total counts all of them.
 */
data class ShelfReviewModel(
    @SerializedName("data") val data: List<BookModel> = listOf()
) : BaseJsonApi(), Serializable
