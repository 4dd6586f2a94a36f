/*
 * Deserializes the target of a scanned QR code from the response's data object.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * What a scanned QR code points to: a collection of an e-library or school, or a content URL.
 */
data class QuickResponseInfoModel(
    @SerializedName("data") val data: Data = Data()
) : BaseJsonApi(), Serializable {

    /**
     * Only contentUrl is nullable; the id fields and collectionType default to empty strings and
     * isActive to false, so code reading them gets values rather than null when keys are missing.
     */
    data class Data(
        @SerializedName("collection_id") val collectionId: String = "",
        @SerializedName("collection_type") val collectionType: String = "",
        @SerializedName("content_url") val contentUrl: String? = null,
        @SerializedName("epustaka_id") val epustakaId: String = "",
        @SerializedName("epustaka_collection_id") val epustakaCollectionId: String = "",
        @SerializedName("school_id") val schoolId: String = "",
        @SerializedName("is_active") val isActive: Boolean = false
    ) : Serializable
}
