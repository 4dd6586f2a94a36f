/*
 * Carries the reply to a join request. Gson fills a "data" object holding a message and a
 * top-level "status" string. Equality and hashing compare both data and status, while the nested
 * Data compares only its message.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseJsonApi
import com.google.gson.annotations.SerializedName

class JoinMemberEpustaka : BaseJsonApi() {
    @SerializedName("data")
    var data:Data ?= null
        private set

    @SerializedName("status")
    private var status:String ?= null

    class Data {
        @SerializedName("message")
        var message:String ?= null
            private set

        override fun toString(): String = "Data(message=$message)"

        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is Data) return false
            if(this.message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            // A null message hashes to 0.
            return message.hashCode()
        }
    }

    override fun toString(): String = "JoinMemberEpustaka(data=$data, status=$status)"

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is JoinMemberEpustaka) return false
        if(this.data != other.data) return false
        if(this.status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // A null data or null status each contributes 0 through Kotlin's null-safe hashCode.
        var result = data.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

}
