/*
 * Holds the parsed body of a response whose "data" object describes one epustaka: name, logo,
 * quantity and collection counts, join and privacy flags, membership status, catalog id and share
 * link. Gson fills the outer data field and every annotated field of the nested Data by JSON key,
 * so some Kotlin names differ from their keys. Equality and hashing cascade: the outer model
 * compares only data, and Data compares every field it declares, the same set that toString prints
 * and hashCode folds.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EpustakaModel :BaseJsonApi(), Serializable {
    @SerializedName("data")
    var data:Data ?= null
        /**
         * private set only stops Kotlin callers from replacing data; Gson writes the backing field
         * directly, so parsing still fills it.
         */
        private set

    override fun toString(): String {
        return "EpustakaModel(data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is EpustakaModel) return false
        // Delegates to Data.equals; two models that both hold null data count as equal.
        if(this.data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's null-safe hashCode gives 0 when data is null, so every model without data
        // hashes to 0.
        return data.hashCode()
    }

    /**
     * One epustaka record; its fields come only from Gson, because every setter is private except
     * isSelection's.
     */
    class Data :Serializable, BaseModel {
        @SerializedName("id")
        var id:String ?= null
            private set

        @SerializedName("epustaka_name")
        var epustakaName:String ?= null
            private set

        @SerializedName("epustaka_logo")
        var epustakaLogo:String ?= null
            private set

        @SerializedName("available_qty")
        var availableQty:Int ?= null
            private set

        /**
         * Private with no getter, so the value is visible only through toString, equals and
         * hashCode.
         */
        @SerializedName("all_qty")
        private var allQty:Int ?= null

        @SerializedName("total_qty")
        var totalQty:Int ?= null
            private set

        /**
         * The initializer gives false; a response without this key leaves it false, because Gson
         * only writes keys that appear in the JSON.
         */
        @SerializedName("has_join")
        var hasJoin = false
            private set

        @SerializedName("created_by")
        var createdBy:String ?= null
            private set

        /**
         * Non-null with a default of 0, unlike the Int? quantities above, so a missing key reads
         * as 0 rather than null.
         */
        @SerializedName("copy_count")
        var copyCount:Int = 0
            private set

        @SerializedName("member_count")
        var memberCount:Int = 0
            private set

        @SerializedName("epustaka_category")
        var epustakaCategory:String ?= null
            private set

        @SerializedName("epustaka_about")
        var epustakaAbout:String ?= null
            private set

        @SerializedName("epustaka_phone")
        private var epustakaPhone:String ?= null

        @SerializedName("share_url")
        var shareUrl:String ?= null
            private set

        /**
         * The only field here with a public setter, so callers may change it after parsing;
         * because it takes part in equals and hashCode, changing it also changes the hash, so
         * change it only while the object is not a key in a hash-based set or map.
         */
        @SerializedName("is_selection")
        var isSelection = false

        @SerializedName("collection_category_count")
        private var collectionCategoryCount:Int = 0

        @SerializedName("epustaka_isprivate")
        var epustakaIsPrivate = false
            private set

        @SerializedName("member_status")
        var memberStatus:Int ?= null
            private set

        @SerializedName("epustaka_catalog_id")
        var epustakaCatalogId:String ?= null
            private set

        @SerializedName("collection_count")
        var collectionCount:Int = 0
            private set

        /**
         * Read from the JSON key drm_count; the property can be renamed freely only while the
         * annotation keeps that key.
         */
        @SerializedName("drm_count")
        var collectionCountDrm:Int = 0
            private set

        /**
         * Returns the same value, -1, for every Data, whatever its contents.
         */
        override fun getType(): Int = -1

        override fun toString(): String {
            return "Data(id=$id, epustakaName=$epustakaName, epustakaLogo=$epustakaLogo, availableQty=$availableQty, allQty=$allQty, totalQty=$totalQty, hasJoin=$hasJoin, createdBy=$createdBy, collectionCount=$collectionCount, copyCount=$copyCount, memberCount=$memberCount, epustakaCategory=$epustakaCategory, epustakaAbout=$epustakaAbout, epustakaPhone=$epustakaPhone, shareUrl=$shareUrl, isSelection=$isSelection, collectionCategoryCount=$collectionCategoryCount, epustakaIsPrivate=$epustakaIsPrivate, memberStatus=$memberStatus, epustakaCatalogId=$epustakaCatalogId, collectionCountDrm=$collectionCountDrm)"
        }

        /**
         * Compares the same fields, in the same order, that hashCode folds; adding a field to
         * hashCode without adding it here would let equal objects hash differently.
         */
        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is Data) return false
            if(this.id != other.id) return false
            if(this.epustakaName != other.epustakaName) return false
            if(this.epustakaLogo != other.epustakaLogo) return false
            if(this.availableQty != other.availableQty) return false
            if(this.allQty != other.allQty) return false
            if(this.totalQty != other.totalQty) return false
            if(this.hasJoin != other.hasJoin) return false
            if(this.createdBy != other.createdBy) return false
            if(this.collectionCount != other.collectionCount) return false
            if(this.copyCount != other.copyCount) return false
            if(this.memberCount != other.memberCount) return false
            if(this.epustakaCategory != other.epustakaCategory) return false
            if(this.epustakaAbout != other.epustakaAbout) return false
            if(this.epustakaPhone != other.epustakaPhone) return false
            if(this.shareUrl != other.shareUrl) return false

            if(this.isSelection != other.isSelection) return false
            if(this.collectionCategoryCount != other.collectionCategoryCount) return false
            if(this.epustakaIsPrivate != other.epustakaIsPrivate) return false
            if(this.memberStatus != other.memberStatus) return false
            if(this.epustakaCatalogId != other.epustakaCatalogId) return false
            if(this.collectionCountDrm != other.collectionCountDrm) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the usual fold with a multiplier of 31. Each nullable field goes through
            // Kotlin's null-safe hashCode, which gives 0 for null. With id null the result starts
            // at 0, and the next step gives 31*0 plus the name's hash.
            var result = id.hashCode()
            result = 31 * result + epustakaName.hashCode()
            result = 31 * result + epustakaLogo.hashCode()
            result = 31 * result + availableQty.hashCode()
            result = 31 * result + allQty.hashCode()
            result = 31 * result + totalQty.hashCode()
            result = 31 * result + hasJoin.hashCode()
            result = 31 * result + createdBy.hashCode()
            result = 31 * result + collectionCount.hashCode()
            result = 31 * result + copyCount.hashCode()
            result = 31 * result + memberCount.hashCode()
            result = 31 * result + epustakaCategory.hashCode()
            result = 31 * result + epustakaAbout.hashCode()
            result = 31 * result + epustakaPhone.hashCode()
            result = 31 * result + shareUrl.hashCode()
            result = 31 * result + isSelection.hashCode()
            result = 31 * result + collectionCategoryCount.hashCode()
            result = 31 * result + epustakaIsPrivate.hashCode()
            result = 31 * result + memberStatus.hashCode()
            // The explicit elvis gives the same result as the bare calls above; both yield 0 for
            // null.
            result = 31 * result + (epustakaCatalogId?.hashCode() ?: 0)
            result = 31 * result + collectionCountDrm.hashCode()
            return result
        }


    }
}
