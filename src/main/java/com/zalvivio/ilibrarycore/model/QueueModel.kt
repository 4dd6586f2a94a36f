package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * A page of books the user queues for; meta.total is the length of the whole queue.
 */
data class QueueModel(
    @SerializedName("data") val data: List<BookModel> = listOf()
) : BaseJsonApi(), Serializable
