/*
 * Deserializes the return result, which carries only an error text.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * The answer to returning a borrowed book: error is null when the book was returned.
 */
data class ReturnBookModel(
    @SerializedName("data") val data: Data = Data()
) : BaseJsonApi(), Serializable {

    /**
     * A missing error key leaves error null, the same value a successful return gives.
     */
    data class Data(
        @SerializedName("error") val error: String? = null
    ) : Serializable
}
