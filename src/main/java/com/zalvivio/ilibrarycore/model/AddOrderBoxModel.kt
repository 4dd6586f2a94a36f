/*
 * Maps the reply to adding a book to the order box; message is never null, with an empty default,
 * while orderBoxId stays null until the server supplies one.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * The result of putting a book into the donation order box.
 */
data class AddOrderBoxModel(
    @SerializedName("data") val data: Data = Data()
) : BaseJsonApi(), Serializable {

    data class Data(
        @SerializedName("message") val message: String = "",
        @SerializedName("order_box_id") val orderBoxId: String? = null
    ) : Serializable
}
