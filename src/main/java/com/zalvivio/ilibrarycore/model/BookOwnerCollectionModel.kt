/*
 * Models a list of e-library holdings of a book, each with available and total quantities, join
 * state and library details, mapping epustaka_* JSON keys to eLibrary* names. Every parameter of
 * the data class Data has a default, and generated equals, hashCode and copy cover all nine
 * fields.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName

data class BookOwnerCollectionModel(
    @SerializedName("data")
    val data: List<Data>
) : BaseJsonApi() {

    data class Data(
        @SerializedName("available_qty")
        val availableQty: Int = 0,
        @SerializedName("epustaka_isprivate")
        val eLibraryIsPrivate: Boolean = false,
        @SerializedName("epustaka_logo")
        val eLibraryLogo: String = "",
        @SerializedName("epustaka_name")
        val eLibraryName: String = "",
        @SerializedName("has_join")
        val hasJoin: Boolean = false,
        @SerializedName("id")
        val id: String = "",
        @SerializedName("total_qty")
        val totalQty: Int = 0,
        @SerializedName("epustaka_category")
        val eLibraryCategory: String = "",
        @SerializedName("created_by")
        val createdBy: String = ""
    ) : BaseModel {

        override fun getType(): Int = -1
    }
}
