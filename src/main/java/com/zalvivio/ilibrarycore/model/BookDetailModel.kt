package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * The detail of one book: its data carries the book fields of BookModel (stock, ratings, related
 * books, the e-library it belongs to). Also built from a list item to open the detail screen.
 */
data class BookDetailModel(
    @SerializedName("data") val data: BookModel = BookModel()
) : BaseJsonApi(), Serializable
