/*
 * Holds a page of news articles, with the values Gson maps from a JSON list response. The outer
 * model keeps a list of Data items under "data", and each Data holds one article's summary fields.
 * Both classes implement BaseModel through getType and are Serializable, so instances can be
 * passed in serialized form as long as their field values are serializable. Equality is by value:
 * equals compares every declared field, hashCode folds the same fields in, and toString prints
 * them.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ArticleListModel : BaseJsonApi(), BaseModel, Serializable {

    /**
     * Starts as an empty list, so a response without a "data" key leaves an empty list rather than
     * null.
     */
    @SerializedName("data")
    val data: List<Data> = listOf()

    /**
     * List equality compares items in order through Data.equals, so the same articles in a
     * different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleListModel) return false
        return data == other.data
    }

    /**
     * List.hashCode folds item hashes in order. An empty list gives 1, so the result here is
     * 31*0+1 = 1.
     */
    override fun hashCode(): Int {
        var h = 0
        h = 31 * h + data.hashCode()
        return h
    }

    /**
     * Returns the same constant as Data.getType; the value does not depend on any field.
     */
    override fun getType(): Int = -1

    override fun toString(): String {
        return "ArticleListModel(data=$data)"
    }

    /**
     * Summary record for one list entry. Unlike the detail model, it has no content or share URL,
     * and its source fields are typed String.
     */
    class Data : BaseModel, Serializable {

        @SerializedName("category_id")
        private val categoryId: String? = null

        @SerializedName("category_name")
        private val categoryName: String? = null

        @SerializedName("collection_id")
        val collectionId: String? = null

        @SerializedName("created_at")
        private val createdAt: String? = null

        @SerializedName("created_by")
        private val createdBy: String? = null

        @SerializedName("epustaka_collection_id")
        private val epustakaCollectionId: String? = null

        @SerializedName("epustaka_id")
        val epustakaId: String? = null

        @SerializedName("id")
        val id: String? = null

        @SerializedName("news_author")
        val newsAuthor: String? = null

        @SerializedName("news_source")
        private val newsSource: String? = null

        @SerializedName("news_source_link")
        private val newsSourceLink: String? = null

        @SerializedName("news_thumbnail_url")
        val newsThumbnailUrl: String? = null

        @SerializedName("news_title")
        val newsTitle: String? = null

        @SerializedName("updated_at")
        private val updatedAt: String? = null

        /**
         * Checks all fourteen fields and stops at the first difference. Keep this method, hashCode
         * and toString in step whenever fields change.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (categoryId != other.categoryId) return false
            if (categoryName != other.categoryName) return false
            if (collectionId != other.collectionId) return false
            if (epustakaCollectionId != other.epustakaCollectionId) return false
            if (epustakaId != other.epustakaId) return false
            if (createdAt != other.createdAt) return false
            if (createdBy != other.createdBy) return false
            if (id != other.id) return false
            if (newsAuthor != other.newsAuthor) return false
            if (newsSource != other.newsSource) return false
            if (newsSourceLink != other.newsSourceLink) return false
            if (newsThumbnailUrl != other.newsThumbnailUrl) return false
            if (newsTitle != other.newsTitle) return false
            if (updatedAt != other.updatedAt) return false
            return true
        }

        /**
         * Mixes the fields in the same order as equals, using the 31 multiplier and counting nulls
         * as 0. Int overflow simply wraps, so the hash can be negative.
         */
        override fun hashCode(): Int {
            var h = 0
            h = 31 * h + (categoryId?.hashCode() ?: 0)
            h = 31 * h + (categoryName?.hashCode() ?: 0)
            h = 31 * h + (collectionId?.hashCode() ?: 0)
            h = 31 * h + (epustakaCollectionId?.hashCode() ?: 0)
            h = 31 * h + (epustakaId?.hashCode() ?: 0)
            h = 31 * h + (createdAt?.hashCode() ?: 0)
            h = 31 * h + (createdBy?.hashCode() ?: 0)
            h = 31 * h + (id?.hashCode() ?: 0)
            h = 31 * h + (newsAuthor?.hashCode() ?: 0)
            h = 31 * h + (newsSource?.hashCode() ?: 0)
            h = 31 * h + (newsSourceLink?.hashCode() ?: 0)
            h = 31 * h + (newsThumbnailUrl?.hashCode() ?: 0)
            h = 31 * h + (newsTitle?.hashCode() ?: 0)
            h = 31 * h + (updatedAt?.hashCode() ?: 0)
            return h
        }

        override fun getType(): Int = -1

        /**
         * Lists the fields in equals order rather than in declaration order.
         */
        override fun toString(): String {
            return "Data(categoryId=$categoryId, categoryName=$categoryName, collectionId=$collectionId, epustakaCollectionId=$epustakaCollectionId, epustakaId=$epustakaId, createdAt=$createdAt, createdBy=$createdBy, id=$id, newsAuthor=$newsAuthor, newsSource=$newsSource, newsSourceLink=$newsSourceLink, newsThumbnailUrl=$newsThumbnailUrl, newsTitle=$newsTitle, updatedAt=$updatedAt)"
        }
    }
}
