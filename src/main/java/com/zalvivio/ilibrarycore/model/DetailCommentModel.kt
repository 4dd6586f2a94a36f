/*
 * Wraps one comment found under the data key, with its sender and its list of replies, as a
 * BaseJsonApi response that Gson fills.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName

data class DetailCommentModel(@SerializedName("data") val data: Data?): BaseJsonApi() {

    /**
     * Every field is nullable, so an absent key or a JSON null is stored as null. Only reply is
     * public, and each reply is parsed as a Comment.
     */
    data class Data(
        @SerializedName("comment")
        private val comment: String?,
        @SerializedName("created_at")
        private val createdAt: String?,
        @SerializedName("has_report")
        private val hasReport: Boolean?,
        @SerializedName("id")
        private val id: String?,
        @SerializedName("reply")
        val reply: List<Comment>?,
        @SerializedName("sender")
        private val sender: Sender?,
        @SerializedName("updated_at")
        private val updatedAt: String?
    ) : BaseModel {
        override fun getType(): Int = -1

        data class Sender(
            @SerializedName("avatar_url")
            private val avatarUrl: String?,
            @SerializedName("id")
            private val id: String?,
            @SerializedName("name")
            private val name: String?
        )
    }
}
