package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * A page of the shelf's reading history; meta.total is the size of the whole history.
 */
data class ShelfHistoryModel(
    @SerializedName("data") val data: List<BookModel> = listOf()
) : BaseJsonApi(), Serializable
