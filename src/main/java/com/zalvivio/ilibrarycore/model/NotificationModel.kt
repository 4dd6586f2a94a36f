/*
 * Models a notification list response in which Gson fills data with entries that carry message
 * text, read state, the linked object's id and type, and an optional Sender. Every field is
 * nullable, so callers must handle null for any key.
 */
package com.zalvivio.ilibrarycore.model

import androidx.annotation.Keep
import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationModel(
    @SerializedName("data")
    val data: List<Data>?
) : BaseJsonApi() {

    /**
     * isRead is the only var, so read state can be changed in place, and doing so also changes
     * this data class's equals and hashCode.
     */
    @Keep
    data class Data(
        @SerializedName("created_at")
        private val createdAt: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("is_read")
        var isRead: Boolean?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("object_id")
        val objectId: String?,
        @SerializedName("object_type")
        val objectType: String?,
        @SerializedName("sender")
        val sender: Sender?,
        @SerializedName("sender_type")
        val senderType: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("updated_at")
        val updatedAt: String?
    ) : BaseModel {
        /**
         * Returns a fixed -1 for every instance.
         */
        override fun getType(): Int = -1


        @Keep
        data class Sender(
            @SerializedName("logo_url")
            val logoUrl: String?,
            @SerializedName("avatar_url")
            val avatarUrl: String?,
            @SerializedName("id")
            val id: String?,
            @SerializedName("name")
            val name: String?
        )
    }
}
