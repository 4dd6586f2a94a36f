/*
 * Wraps a borrow response with a code, a message and one Data record. That record describes the
 * loan of a catalog item: its file URL, borrow key, borrow flags and nested epustaka details. Both
 * levels implement Serializable, so Java serialization also needs the nested EpustakaModel.Data to
 * be serializable. Only Data overrides equals, hashCode and toString, and these use all twelve of
 * its fields, private ones included.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseJsonApi
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BookBorrowModel : BaseJsonApi(), Serializable {

    /**
     * The three outer properties have private setters, so outside code only reads them, and each
     * stays null when its key is absent.
     */
    @SerializedName("code")
    var code: String? = null
        private set

    @SerializedName("message")
    var message: String? = null
        private set

    @SerializedName("data")
    var data: Data? = null
        private set

    class Data : Serializable {
        @SerializedName("id")
        private val id: String? = null

        @SerializedName("borrow_start_date")
        private val borrowStartDate: String? = null

        @SerializedName("borrow_end_date")
        val borrowEndDate: String? = null

        @SerializedName("user_id")
        private val userId: String? = null

        @SerializedName("catalog_file_moco")
        private val catalogFileMoco: String? = null

        @SerializedName("url_file")
        val urlFile: String? = null

        /**
         * Read from the catalog_id key but exposed under the name bookId.
         */
        @SerializedName("catalog_id")
        val bookId: String? = null

        @SerializedName("epustaka_id")
        val epustakaId: String? = null

        @SerializedName("borrow_key")
        val borrowKey: String? = null

        /**
         * Non-null with a false default, so a response without this key leaves it false rather
         * than null.
         */
        @SerializedName("has_borrow")
        val hasBorrow: Boolean = false

        @SerializedName("has_borrow_before")
        val hasBorrowBefore: Boolean = false

        @SerializedName("epustaka")
        val epustaka: EpustakaModel.Data? = null

        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            // borrowStartDate is nullable, and Kotlin's hashCode on a nullable receiver yields 0
            // for null, like the ?: 0 form on the other lines.
            result = 31 * result + borrowStartDate .hashCode()
            result =  31 * result + (borrowEndDate?.hashCode() ?: 0)
            result =  31 * result + (userId?.hashCode() ?: 0)
            result =  31 * result + (catalogFileMoco?.hashCode() ?: 0)
            result =  31 * result + (urlFile?.hashCode() ?: 0)
            result =  31 * result + (bookId?.hashCode() ?: 0)
            result =  31 * result + (epustakaId?.hashCode() ?: 0)
            result =  31 * result + (borrowKey?.hashCode() ?: 0)
            result =  31 * result + hasBorrow.hashCode()
            result =  31 * result + hasBorrowBefore.hashCode()
            result =  31 * result + (epustaka?.hashCode() ?: 0)
            return result
        }

        /**
         * Checks fields in declaration order and returns false at the first difference; epustaka
         * is compared through its own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (id != other.id) return false
            if (borrowStartDate != other.borrowStartDate) return false
            if (borrowEndDate != other.borrowEndDate) return false
            if (userId != other.userId) return false
            if (catalogFileMoco != other.catalogFileMoco) return false
            if (urlFile != other.urlFile) return false
            if (bookId != other.bookId) return false
            if (epustakaId != other.epustakaId) return false
            if (borrowKey != other.borrowKey) return false
            if (hasBorrow != other.hasBorrow) return false
            if (hasBorrowBefore != other.hasBorrowBefore) return false
            if (epustaka != other.epustaka) return false
            return true
        }

        override fun toString(): String {
            return "Data(id=$id, borrowStartDate=$borrowStartDate, borrowEndDate=$borrowEndDate, userId=$userId, catalogFileMoco=$catalogFileMoco, urlFile=$urlFile, bookId=$bookId, epustakaId=$epustakaId, borrowKey=$borrowKey, hasBorrow=$hasBorrow, hasBorrowBefore=$hasBorrowBefore, epustaka=$epustaka)"
        }

    }

}
