/*
 * Maps the list of institutions a search returns, each only an id and a name.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * The institutions (schools, organizations) a user can ask to join.
 */
data class OrganizationModel(
    @SerializedName("data") val data: List<Data> = listOf()
) : BaseJsonApi(), Serializable {

    /**
     * As a data class it compares by id and name, so two entries with the same name but different
     * ids are not equal.
     */
    data class Data(
        @SerializedName("id") val id: String = "",
        @SerializedName("name") val name: String = ""
    ) : Serializable {
        // The suggestion list shows each institution by its name.
        override fun toString(): String = name
    }
}
