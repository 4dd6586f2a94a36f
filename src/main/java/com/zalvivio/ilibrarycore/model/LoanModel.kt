/*
 * Holds a JSON response whose "data" key is a list of BookModel and whose "status" key is a
 * string, with equals, hashCode and toString built over both. The setters are private, so values
 * arrive only through deserialization by the SerializedName keys.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseJsonApi
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LoanModel : BaseJsonApi(), Serializable {
    @SerializedName("data")
    var data: List<BookModel>? = null
        private set

    @SerializedName("status")
    private var status: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoanModel) return false

        if (data != other.data) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes as 0 while an empty list hashes as 1, so null data and empty data
        // give different codes and are also unequal.
        var result = data?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoanModel(data=$data, status=$status)"
    }
}
