/*
 * Models a banner list response read from JSON through Gson's SerializedName keys. The outer model
 * holds the list under "data", and each Data entry carries one banner's fields. Equality, hashing
 * and text output are written by hand at both levels. The outer versions delegate to the list, so
 * they depend on each Data comparing every field.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseJsonApi
import com.google.gson.annotations.SerializedName

class BannerModel : BaseJsonApi() {

    /**
     * May be null when the response has no data key; the private setter leaves reflection-based
     * deserialization to fill it.
     */
    @SerializedName("data")
    var data: List<Data>? = null
        private set

    /**
     * Only the data list counts: lists compare element by element through Data.equals, and two
     * null lists are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerModel) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, which matches equals treating two null lists as equal.
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "BannerModel(data=$data)"
    }

    /**
     * Private fields are still read by equals, hashCode and toString, so two banners that differ
     * only in id or timestamps are not equal.
     */
    class Data {
        @SerializedName("active")
        private val active: Boolean? = null

        @SerializedName("created_at")
        private val createdAt: String? = null

        @SerializedName("description")
        val description: String? = null

        @SerializedName("id")
        private val id: String? = null

        @SerializedName("image_url")
        val imageUrl: String? = null

        @SerializedName("link")
        val link: String? = null

        @SerializedName("link_type")
        val linkType: Int? = null

        @SerializedName("school_id")
        private val schoolId: String? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("updated_at")
        private val updatedAt: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (active != other.active) return false
            if (createdAt != other.createdAt) return false
            if (description != other.description) return false
            if (id != other.id) return false
            if (imageUrl != other.imageUrl) return false
            if (link != other.link) return false
            if (linkType != other.linkType) return false
            if (schoolId != other.schoolId) return false
            if (title != other.title) return false
            if (updatedAt != other.updatedAt) return false
            return true
        }

        /**
         * Folds the fields in declaration order with multiplier 31, and each null field adds 0, so
         * a Data whose fields are all null hashes to 0.
         */
        override fun hashCode(): Int {
            var result = active?.hashCode() ?: 0
            result = 31 * result + (createdAt?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            result = 31 * result + (link?.hashCode() ?: 0)
            result = 31 * result + (linkType?.hashCode() ?: 0)
            result = 31 * result + (schoolId?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (updatedAt?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Data(active=$active, createdAt=$createdAt, description=$description, id=$id, imageUrl=$imageUrl, link=$link, linkType=$linkType, schoolId=$schoolId, title=$title, updatedAt=$updatedAt)"
        }

    }
}
