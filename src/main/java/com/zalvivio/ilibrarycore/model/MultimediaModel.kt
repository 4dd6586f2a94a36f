/*
 * Wraps one multimedia category row, mapped from JSON, inside an otherwise empty holder class.
 */
package com.zalvivio.ilibrarycore.model

import androidx.annotation.Keep
import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds a multimedia category (audio or video) with its items.
 */
class MultimediaModel {
    @Keep
    data class Data(

        @SerializedName("category_id")
        val categoryId: String?,

        @SerializedName("category_name")
        val categoryName: String?,

        @SerializedName("count")
        private val count: Int?,

        @SerializedName("items")
        private val items: List<MediaModel>?
    ) : BaseModel, Serializable {
        /**
         * Every item reports type -1 to BaseModel. toString prints the JSON fields the same way the
         * generated data-class text would.
         */
        override fun getType(): Int = -1

        /**
         * count and items are private, so other code cannot read them by name; they still appear
         * in this text and in equals and hashCode.
         */
        override fun toString(): String =
            "Data(categoryId=$categoryId, categoryName=$categoryName, count=$count, items=$items)"
    }
}
