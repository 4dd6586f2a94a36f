/*
 * Holds the detail response for one news article, with the values Gson maps from JSON. The outer
 * model carries one optional Data object under the "data" key, and Data carries the article's
 * fields, including a nested EpustakaModel.Data. Both classes define value equality by hand:
 * equals compares each of their own declared fields, hashCode folds those same fields in, and
 * toString prints them.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseJsonApi
import com.google.gson.annotations.SerializedName

class ArticleDetailModel : BaseJsonApi() {

    /**
     * Stays null when the JSON has no "data" key, so callers reading it must handle the null case.
     */
    @SerializedName("data")
    val data: Data? = null

    /**
     * Equality rests on data alone, so any state inherited from BaseJsonApi is not compared here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleDetailModel) return false
        return data == other.data
    }

    /**
     * Uses Kotlin's Any?.hashCode extension, so a null data gives 0 and the whole hash is then
     * 31*0+0 = 0.
     */
    override fun hashCode(): Int {
        var h = 0
        h = 31 * h + data.hashCode()
        return h
    }

    override fun toString(): String {
        return "ArticleDetailModel(data=$data)"
    }

    /**
     * Flat article record. Gson fills the private fields too, and they take part in equals,
     * hashCode and toString even though no getter exposes them.
     */
    class Data {

        @SerializedName("category_id")
        private val categoryId: String? = null

        @SerializedName("category_name")
        private val categoryName: String? = null

        @SerializedName("created_at")
        val createdAt: String? = null

        @SerializedName("created_by")
        private val createdBy: String? = null

        /**
         * Nested model whose own equals and hashCode decide how this field compares and hashes.
         */
        @SerializedName("epustaka")
        val epustaka: EpustakaModel.Data? = null

        @SerializedName("epustaka_collection_id")
        val epustakaCollectionId: String? = null

        @SerializedName("id")
        val id: String? = null

        @SerializedName("news_author")
        val newsAuthor: String? = null

        @SerializedName("news_content")
        val newsContent: String? = null

        /**
         * Typed Any?, so Gson fills it with whatever JSON type arrives. A string stays a String,
         * but a number such as 5 becomes the Double 5.0, and equals then compares those runtime
         * objects.
         */
        @SerializedName("news_source")
        private val newsSource: Any? = null

        @SerializedName("news_source_link")
        private val newsSourceLink: Any? = null

        @SerializedName("news_thumbnail_url")
        val newsThumbnailUrl: String? = null

        @SerializedName("news_title")
        val newsTitle: String? = null

        @SerializedName("updated_at")
        private val updatedAt: String? = null

        @SerializedName("share_url")
        private val shareUrl: String? = null

        /**
         * Compares field by field and returns false on the first mismatch. When adding a field,
         * add it here, in hashCode and in toString, so that equal objects keep equal hashes.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (categoryId != other.categoryId) return false
            if (categoryName != other.categoryName) return false
            if (createdAt != other.createdAt) return false
            if (createdBy != other.createdBy) return false
            if (id != other.id) return false
            if (newsAuthor != other.newsAuthor) return false
            if (newsContent != other.newsContent) return false
            if (newsSource != other.newsSource) return false
            if (newsSourceLink != other.newsSourceLink) return false
            if (newsThumbnailUrl != other.newsThumbnailUrl) return false
            if (newsTitle != other.newsTitle) return false
            if (updatedAt != other.updatedAt) return false
            if (shareUrl != other.shareUrl) return false
            if (epustakaCollectionId != other.epustakaCollectionId) return false
            if (epustaka != other.epustaka) return false
            return true
        }

        /**
         * Folds the fields in equals order with the 31 multiplier, a null counting as 0. For
         * example, if id is the only non-null field, the result is id.hashCode() times 31^10,
         * because ten fields follow it; Int overflow wraps, so the result can be negative.
         */
        override fun hashCode(): Int {
            var h = 0
            h = 31 * h + (categoryId?.hashCode() ?: 0)
            h = 31 * h + (categoryName?.hashCode() ?: 0)
            h = 31 * h + (createdAt?.hashCode() ?: 0)
            h = 31 * h + (createdBy?.hashCode() ?: 0)
            h = 31 * h + (id?.hashCode() ?: 0)
            h = 31 * h + (newsAuthor?.hashCode() ?: 0)
            h = 31 * h + (newsContent?.hashCode() ?: 0)
            h = 31 * h + (newsSource?.hashCode() ?: 0)
            h = 31 * h + (newsSourceLink?.hashCode() ?: 0)
            h = 31 * h + (newsThumbnailUrl?.hashCode() ?: 0)
            h = 31 * h + (newsTitle?.hashCode() ?: 0)
            h = 31 * h + (updatedAt?.hashCode() ?: 0)
            h = 31 * h + (shareUrl?.hashCode() ?: 0)
            h = 31 * h + (epustakaCollectionId?.hashCode() ?: 0)
            h = 31 * h + (epustaka?.hashCode() ?: 0)
            return h
        }

        /**
         * Prints every field, including the full news content, so the string can be long.
         */
        override fun toString(): String {
            return "Data(categoryId=$categoryId, categoryName=$categoryName, createdAt=$createdAt, createdBy=$createdBy, id=$id, newsAuthor=$newsAuthor, newsContent=$newsContent, newsSource=$newsSource, newsSourceLink=$newsSourceLink, newsThumbnailUrl=$newsThumbnailUrl, newsTitle=$newsTitle, updatedAt=$updatedAt, shareUrl=$shareUrl, epustakaCollectionId=$epustakaCollectionId, epustaka=$epustaka)"
        }
    }
}
