/*
 * Wraps a response whose "data" array lists author names for a filter, each entry carrying a
 * select flag. The list is fixed at construction, while each entry's flag stays mutable. Equality
 * and hashing of the wrapper delegate to the list, which compares entries by name and select.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FilterAuthorBookModel(@SerializedName("data") val data:ArrayList<Data>?) :BaseJsonApi(), Serializable {

    override fun toString(): String {
        return "FilterAuthorBookModel(data=$data)"
    }

    class Data :BaseModel, Serializable {
        @SerializedName("name")
        var name:String ?= null
            private set

        /**
         * A public var so the flag can be toggled; it takes part in equals and hashCode, so toggle
         * it only while the entry is not a key in a hash-based collection.
         */
        @SerializedName("select")
        var select = false

        override fun getType(): Int = -1

        override fun toString(): String = "Data(name=$name, select=$select)"

        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is Data) return false
            if(this.name != other.name) return false
            if(this.select != other.select) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + select.hashCode()
            return result
        }

    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is FilterAuthorBookModel) return false
        if(this.data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0 through Kotlin's null-safe hashCode.
        return data.hashCode()
    }
}
