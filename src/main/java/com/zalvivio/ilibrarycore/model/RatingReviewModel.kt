/*
 * Deserializes one page of a book's reviews, each a Data row with its author and reply count.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.BaseModel
import java.io.Serializable

/**
 * A page of a book's ratings and reviews; meta.total counts all of them and meta.has_rate tells
 * whether the user already rated the book.
 */
data class RatingReviewModel(
    @SerializedName("data") val data: List<Data> = listOf()
) : BaseJsonApi(), Serializable {

    /**
     * Carries replyCount but not the replies themselves, which DetailRatingAndReviewModel holds
     * for a single review.
     */
    data class Data(
        @SerializedName("id") val id: String? = null,
        @SerializedName("rating_level") val ratingLevel: Float = 0f,
        @SerializedName("rating_comment") val ratingComment: String? = null,
        @SerializedName("created_at") val createdAt: String = "",
        @SerializedName("reply_count") val replyCount: Int = 0,
        @SerializedName("sender") val sender: Comment.Sender = Comment.Sender()
    ) : BaseModel, Serializable {
        /**
         * Reports -1, like the other list rows here.
         */
        override fun getType(): Int = -1
    }
}
