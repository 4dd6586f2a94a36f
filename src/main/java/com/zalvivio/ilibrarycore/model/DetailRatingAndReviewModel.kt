package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.BaseModel
import java.io.Serializable

/**
 * One review with a page of its replies; meta.total counts all replies.
 */
data class DetailRatingAndReviewModel(
    @SerializedName("data") val data: Data = Data()
) : BaseJsonApi(), Serializable {

    /** A review, or a reply to one (replies carry no rating level). */
    data class Data(
        @SerializedName("id") val id: String? = null,
        @SerializedName("rating_level") val ratingLevel: Float = 0f,
        @SerializedName("rating_comment") val ratingComment: String? = null,
        @SerializedName("created_at") val createdAt: String? = null,
        @SerializedName("has_report") var hasReport: Boolean = false,
        @SerializedName("sender") val sender: Comment.Sender? = null,
        @SerializedName("reply") val reply: List<Data> = listOf()
    ) : BaseModel, Serializable {
        override fun getType(): Int = -1
    }
}
