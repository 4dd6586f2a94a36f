package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * A page of books (more-books lists); meta.total is the size of the whole list.
 */
data class BookMoreModel(
    @SerializedName("data") val data: List<BookModel> = listOf()
) : BaseJsonApi(), Serializable
