/*
 * Models a JSON list of reading-duration records, each pairing book and user ids with a page and a
 * duration. The data list may be null when absent. Data hashes and compares all four fields by
 * hand.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseJsonApi
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookReadingDurationModel(
    @SerializedName("data")
    val data: List<Data>? = null
) : BaseJsonApi(), Serializable {
    class Data {
        @SerializedName("book_id")
        val bookId: String = ""

        @SerializedName("duration")
        val duration: Int = 0

        @SerializedName("page")
        val page: Int = 0

        @SerializedName("user_id")
        val userId: String = ""

        /**
         * Page and duration are added as raw Ints after the multiplications by 31, so two records
         * that differ only by a duration of 5 versus 6 hash one apart.
         */
        override fun hashCode(): Int {
            var result = bookId.hashCode()
            result = 31 * result + userId.hashCode()
            result = 31 * result + page
            result = 31 * result + duration
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (bookId != other.bookId) return false
            if (userId != other.userId) return false
            if (page != other.page) return false
            if (duration != other.duration) return false
            return true
        }

        override fun toString(): String {
            return "Data(bookId=$bookId, userId=$userId, page=$page, duration=$duration)"
        }

    }
}
