/*
 * Deserializes the active state of a scanned QR code from the data object.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * Whether a scanned QR code is still active.
 */
data class QrCheckStatusModel(
    @SerializedName("data") val data: Data = Data()
) : BaseJsonApi(), Serializable {

    /**
     * A missing is_active key reads as false.
     */
    data class Data(
        @SerializedName("is_active") val isActive: Boolean = false
    ) : Serializable
}
