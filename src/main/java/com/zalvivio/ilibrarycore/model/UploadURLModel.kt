/*
 * Gson fills data and its attributes from the reply, and the upload address is read at
 * data.attributes.url.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * A pre-signed address to upload a file to (JSON:API style data).
 */
data class UploadURLModel(
    @SerializedName("data") val data: Data = Data()
) : BaseJsonApi(), Serializable {

    /**
     * An absent attributes key leaves the default empty Attributes.
     */
    data class Data(
        @SerializedName("id") val id: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("attributes") val attributes: Attributes = Attributes()
    ) : Serializable

    /**
     * url stays null when the reply carries none.
     */
    data class Attributes(
        @SerializedName("url") val url: String? = null
    ) : Serializable
}
