/*
 * Gson model of the JSON:API reply to adding a comment: a data object with id, type, message and
 * comment attributes, plus the self link.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseJsonApi
import com.google.gson.annotations.SerializedName

/**
 * Each field is private and nullable, so Gson fills them by reflection and missing keys stay null;
 * other code only sees them through toString and equals.
 */
data class AddCommentModel(
    @SerializedName("data") private var data: Data?,
    @SerializedName("links") private var links: Links?
) : BaseJsonApi() {

    data class Data(
        @SerializedName("attributes") private var attributes: Attributes?,
        @SerializedName("id") private var id: String?,
        @SerializedName("type") private var type: String?,
        @SerializedName("message") private var message: String?
    ) {
        /**
         * deleted_at and flag_info are typed Any, so Gson builds whatever JSON value arrives
         * rather than a fixed class.
         */
        data class Attributes(
            @SerializedName("comment") private var comment: String?,
            @SerializedName("created_at") private var createdAt: String?,
            @SerializedName("deleted_at") private var deletedAt: Any?,
            @SerializedName("flag_info") private var flagInfo: List<Any>?,
            @SerializedName("object_id") private var objectId: String?,
            @SerializedName("object_type") private var objectType: String?,
            @SerializedName("parent_id") private var parentId: String?,
            @SerializedName("sender_id") private var senderId: String?,
            @SerializedName("updated_at") private var updatedAt: String?
        )
    }

    data class Links(
        @SerializedName("self") private var self: String?
    )
}
