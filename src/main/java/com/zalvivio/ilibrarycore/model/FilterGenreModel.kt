/*
 * Holds a "data" array of genre categories, each with an id and a category name plus a select
 * flag. Gson fills data by key. After construction the id and name are read-only while select can
 * change. Equality and hashing of the wrapper follow the list's element-by-element comparison of
 * all three fields.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FilterGenreModel :BaseJsonApi(), Serializable{
    @SerializedName("data")
    var data:ArrayList<Data> ?= null
        private set

    class Data (@SerializedName("id")
                val id:String ?= null,
                @SerializedName("category_name")
                val categoryName:String?= null, var select:Boolean) :BaseModel, Serializable {

        override fun getType(): Int = -1

        override fun toString(): String {
            return "Data(id=$id, categoryName=$categoryName, select=$select)"
        }

        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is Data) return false
            if(this.id != other.id) return false
            if(this.categoryName != other.categoryName) return false
            if(this.select != other.select) return false

            return true
        }

        override fun hashCode(): Int {
            // A null id contributes 0, the same as the explicit elvis on the next line.
            var result = id.hashCode()
            result = 31 * result + (categoryName?.hashCode() ?: 0)
            result = 31 * result + select.hashCode()
            return result
        }
    }

    override fun toString(): String {
        return "FilterGenreModel(data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is FilterGenreModel) return false
        if(this.data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, matching equals, which treats two null lists as equal.
        return data?.hashCode() ?: 0
    }


}
