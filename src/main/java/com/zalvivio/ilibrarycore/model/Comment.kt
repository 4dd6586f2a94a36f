/*
 * Holds one comment parsed by Gson from snake_case keys. comment, hasReport and adminComment are
 * var, so an item already shown can be changed in place, while the other fields are fixed once
 * built. replyCount defaults to 0 and hasReport to false.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseModel
import java.io.Serializable

/**
 * One comment or reply, with its sender. hasReport turns true once the user reported it;
 * adminComment is set on the device for comments shown as written by the e-library.
 */
data class Comment(
    @SerializedName("id") val id: String? = null,
    @SerializedName("comment") var comment: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("reply_count") val replyCount: Int = 0,
    @SerializedName("has_report") var hasReport: Boolean = false,
    @SerializedName("sender_type") val senderType: String? = null,
    @SerializedName("sender") val sender: Sender? = null,
    var adminComment: Boolean = false
) : BaseModel, Serializable {
    override fun getType(): Int = -1

    /**
     * Sender itself is nullable on the comment, and each of its fields is nullable too, including
     * both avatarUrl and logoUrl.
     */
    data class Sender(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("avatar_url") val avatarUrl: String? = null,
        @SerializedName("logo_url") val logoUrl: String? = null
    ) : Serializable
}
