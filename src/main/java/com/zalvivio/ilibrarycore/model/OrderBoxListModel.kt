/*
 * Models an order box list response in which each Data entry summarizes one order's amount, fees,
 * tax, discount, item count, payment status and transaction code. Unlike the detail model, the
 * outer class is a plain class, so it gets no generated equals, hashCode or copy.
 */
package com.zalvivio.ilibrarycore.model

import androidx.annotation.Keep
import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName

@Keep
class OrderBoxListModel(
    @SerializedName("data")
    val data: List<Data>
) : BaseJsonApi() {
    /**
     * transactionCode is the only nullable field, and createdAt stays a raw string.
     */
    @Keep
    data class Data(
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("buyer_type")
        private val buyerType: String,
        @SerializedName("category")
        private val category: String,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("discount_amount")
        val discountAmount: Int,
        @SerializedName("id")
        val id: String,
        @SerializedName("item_count")
        val itemCount: Int,
        @SerializedName("payment_status")
        val paymentStatus: Int,
        @SerializedName("service_fee_amount")
        val serviceFeeAmount: Int,
        @SerializedName("tax_amount")
        val taxAmount: Int,
        @SerializedName("total_copy")
        private val totalCopy: Int,
        @SerializedName("transaction_code")
        val transactionCode: String?
    ) : BaseModel {
        override fun getType(): Int = -1
    }
}
