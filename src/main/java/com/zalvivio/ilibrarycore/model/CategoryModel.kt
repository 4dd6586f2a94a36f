/*
 * Maps a list of categories, each with an id and a name, both nullable; the list defaults to
 * empty, so a reply without categories gives no filters.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * A page of categories (of books, news or multimedia) offered as filters; meta.total counts all.
 */
data class CategoryModel(
    @SerializedName("data") val data: List<Data> = listOf()
) : BaseJsonApi(), Serializable {

    data class Data(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null
    ) : Serializable
}
