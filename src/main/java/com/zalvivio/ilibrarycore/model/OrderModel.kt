package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A book in a donation order: what it is and what it costs.
 */
data class OrderModel(
    @SerializedName("id") val id: String? = null,
    @SerializedName("book_title") val bookTitle: String? = null,
    @SerializedName("author") val author: String? = null,
    @SerializedName("cover_url") val coverUrl: String? = null,
    @SerializedName("price") val price: Int = 0
) : Serializable
