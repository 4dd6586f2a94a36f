/*
 * Represents one year option in a filter, with a select flag, and compares and hashes by both
 * fields.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FilterYearModel (@SerializedName("year")
                       val year:String ?= null,
                       @SerializedName("select")
                       var select:Boolean):BaseModel, Serializable {


    override fun getType(): Int =-1

    override fun toString(): String {
        return "FilterYearModel(year=$year, select=$select)"
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is FilterYearModel) return false
        if(this.year != other.year) return false
        if(this.select != other.select) return false

        return true
    }

    override fun hashCode(): Int {
        // A null year hashes to 0, so year null with select true gives 31*0 + 1231 = 1231, and
        // with select false gives 1237.
        var result = year.hashCode()
        result = 31 * result + select.hashCode()
        return result
    }
}
