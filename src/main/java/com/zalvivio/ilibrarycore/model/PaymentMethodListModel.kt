/*
 * Deserializes the payment methods into two lists, bank transfers and e-wallets, that share one
 * Method type. Each method carries its own admin fee and tax rate, and both lists default to empty
 * when their keys are missing.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.BaseModel
import java.io.Serializable

/**
 * The payment methods for donations, grouped into bank transfers (virtual accounts) and
 * e-wallets.
 */
data class PaymentMethodListModel(
    @SerializedName("data") val data: PaymentData = PaymentData()
) : BaseJsonApi(), Serializable {

    data class PaymentData(
        @SerializedName("bank_transfers") val bankTransfers: List<Method> = listOf(),
        @SerializedName("ewallets") val ewallets: List<Method> = listOf()
    ) : Serializable {

        /** One method with its fees: a fixed admin fee and/or a percentage, and the tax rate. */
        data class Method(
            @SerializedName("payment_type") val paymentType: String? = null,
            @SerializedName("display_name") val displayName: String? = null,
            @SerializedName("icon_url") val iconUrl: String? = null,
            @SerializedName("tax_percentage") val taxPercentage: Int = 0,
            @SerializedName("admin_fee") val adminFee: AdminFee = AdminFee()
        ) : BaseModel, Serializable {
            /**
             * Reports -1, like the other list rows here.
             */
            override fun getType(): Int = -1
        }

        /**
         * Both parts default to 0, so a method with no admin_fee object has neither a fixed nor a
         * percentage fee; valPercentage is a Double, so it can hold fractional percents.
         */
        data class AdminFee(
            @SerializedName("val_currency") val valCurrency: Int = 0,
            @SerializedName("val_percentage") val valPercentage: Double = 0.0
        ) : Serializable
    }
}
