/*
 * Deserializes the payment record of a donation order from the response's data object.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * A donation order's payment: amounts, method, status and invoice.
 */
data class OrderPaymentDetailModel(
    @SerializedName("data") val data: Data = Data()
) : BaseJsonApi(), Serializable {

    /**
     * Amounts, fees and tax are whole Int values and paymentStatus is an Int code; createdAt and
     * expiredAt stay as the server's strings and are not parsed here. Every parameter has a
     * default, so keys missing from the JSON keep them; transactionCode and iconUrl are the only
     * nullable fields.
     */
    data class Data(
        @SerializedName("id") val id: String? = null,
        @SerializedName("transaction_id") val transactionId: String = "",
        @SerializedName("transaction_code") val transactionCode: String? = null,
        @SerializedName("invoice_url") val invoiceUrl: String = "",
        @SerializedName("amount") val amount: Int = 0,
        @SerializedName("discount_amount") val discountAmount: Int = 0,
        @SerializedName("service_fee_amount") val serviceFeeAmount: Int = 0,
        @SerializedName("tax_amount") val taxAmount: Int = 0,
        @SerializedName("payment_status") val paymentStatus: Int = 0,
        @SerializedName("payment_type") val paymentType: String = "",
        @SerializedName("display_name") val displayName: String = "",
        @SerializedName("icon_url") val iconUrl: String? = null,
        @SerializedName("created_at") val createdAt: String = "",
        @SerializedName("expired_at") val expiredAt: String = ""
    ) : Serializable
}
