/*
 * Models a landing response as a list of categories, each with an id, a name, a count and its
 * BookModel items, all read from JSON by Gson. getType returns 0 for the whole response and -1 for
 * each category. The outer data class gets equals from its data list, while Data compares its four
 * fields by hand.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookLandingModel(
    @SerializedName("data")
    val data: List<Data>
) : BaseJsonApi(), Serializable, BaseModel {

    override fun getType(): Int = 0

    class Data : BaseModel {

        @SerializedName("category_id")
        val category_id: String = ""

        @SerializedName("category_name")
        val category_name: String = ""

        @SerializedName("count")
        val count: Int = 0

        /**
         * Defaults to an empty mutable list exposed as a read-only List; equality and hashing
         * compare items element by element.
         */
        @SerializedName("items")
        val items: List<BookModel> = mutableListOf()

        override fun hashCode(): Int {
            var result = category_id.hashCode()
            result = 31 * result + category_name.hashCode()
            result = 31 * result + count.hashCode()
            result = 31 * result + items.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (category_id != other.category_id) return false
            if (category_name != other.category_name) return false
            if (count != other.count) return false
            if (items != other.items) return false
            return true
        }

        override fun getType(): Int = -1

        override fun toString(): String {
            return "Data(category_id=$category_id, category_name=$category_name, count=$count, items=$items)"
        }
    }
}
