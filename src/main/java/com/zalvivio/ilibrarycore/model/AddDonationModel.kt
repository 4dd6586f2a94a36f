/*
 * Holds the reply Gson parses after a donation is created: the donation's id and the invoice URL
 * to open, both null when absent.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * The result of creating a donation: the invoice to pay.
 */
data class AddDonationModel(
    @SerializedName("data") val data: Data = Data()
) : BaseJsonApi(), Serializable {

    data class Data(
        @SerializedName("id") val id: String? = null,
        @SerializedName("invoice_url") val invoiceUrl: String? = null
    ) : Serializable
}
