/*
 * Maps a district search response; every field is nullable, so a district missing a key reads null
 * rather than blank.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.BaseModel
import java.io.Serializable

/**
 * A page of districts matching a search, each with its regency and province; meta.total counts
 * all matches.
 */
data class DistrictModel(
    @SerializedName("data") val data: List<Data> = listOf()
) : BaseJsonApi(), Serializable {

    /**
     * One district; regencyName and provinceName come flat with it, so the row needs no nested
     * object to show where it lies.
     */
    data class Data(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("regency_name") val regencyName: String? = null,
        @SerializedName("province_name") val provinceName: String? = null
    ) : BaseModel, Serializable {
        override fun getType(): Int = -1
    }
}
