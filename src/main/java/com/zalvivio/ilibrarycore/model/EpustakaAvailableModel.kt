/*
 * Deserializes one e-library reference from the data object of the response.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * The e-library through which a content item can be reached, and whether it is private.
 */
data class EpustakaAvailableModel(
    @SerializedName("data") val data: Data = Data()
) : BaseJsonApi(), Serializable {

    /**
     * epustakaIsprivate defaults to false, so a missing key reads as a public e-library.
     */
    data class Data(
        @SerializedName("id") val id: String? = null,
        @SerializedName("epustaka_isprivate") val epustakaIsprivate: Boolean = false
    ) : Serializable
}
