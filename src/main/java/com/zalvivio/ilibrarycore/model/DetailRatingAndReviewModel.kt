/*
 * Deserializes one review and its replies from a JSON response, mapping each key named in
 * @SerializedName to its field. Data and Reply both reuse Comment.Sender for the author. Every
 * parameter has a default, so keys missing from the JSON keep those defaults. hasReport is a var
 * so a screen can flip it on the object it already holds.
 */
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

    /** The review itself; hasReport turns true once the user reported it. */
    data class Data(
        @SerializedName("id") val id: String = "",
        @SerializedName("rating_level") val ratingLevel: Float = 0f,
        @SerializedName("rating_comment") val ratingComment: String? = null,
        @SerializedName("created_at") val createdAt: String = "",
        @SerializedName("has_report") var hasReport: Boolean = false,
        @SerializedName("sender") val sender: Comment.Sender = Comment.Sender(),
        @SerializedName("reply") val reply: List<Reply> = listOf()
    ) : BaseModel, Serializable {
        /**
         * Reports -1, the same as Reply and the other rows here.
         */
        override fun getType(): Int = -1

        /** A reply to the review. */
        data class Reply(
            @SerializedName("id") val id: String = "",
            @SerializedName("rating_comment") val ratingComment: String? = null,
            @SerializedName("created_at") val createdAt: String = "",
            @SerializedName("has_report") var hasReport: Boolean = false,
            @SerializedName("sender") val sender: Comment.Sender = Comment.Sender()
        ) : BaseModel, Serializable {
            /**
             * A reply carries no rating level; only the review has one.
             */
            override fun getType(): Int = -1
        }
    }
}
