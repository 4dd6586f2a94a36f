/*
 * Holds loan period rows in a plain class whose hand-written equals, hashCode and toString match a
 * data class over cover and title.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Holds the rows of the loan period screen.
 */
class LoanPeriodModel {
    class Data(
        @field:SerializedName("cover")
        val cover: String?,
        @field:SerializedName("title")
        val title: String?
    ) : BaseModel {

        /**
         * Rows are equal when cover and title both match, two nulls counting as a match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (cover != other.cover) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            // With both fields null the hash is 31 * 0 + 0 = 0.
            var result = cover?.hashCode() ?: 0
            result = 31 * result + (title?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Data(cover=$cover, title=$title)"
        }

        /**
         * Always reports 0, unlike the other BaseModel types in this package, which report -1.
         */
        override fun getType(): Int = 0
    }
}
