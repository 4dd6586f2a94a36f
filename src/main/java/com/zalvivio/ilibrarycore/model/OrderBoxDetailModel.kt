/*
 * Models an order box detail response as a list of line items, each tying an epustaka, an order
 * object, a copy count, a price and discounts together. Both levels implement BaseModel with a
 * fixed type of -1 and are Java Serializable.
 */
package com.zalvivio.ilibrarycore.model

import androidx.annotation.Keep
import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class OrderBoxDetailModel(
    @SerializedName("data")
    val data: List<Data>
) : BaseJsonApi(), BaseModel, Serializable {
    override fun getType(): Int = -1

    /**
     * Java serialization of Data also needs EpustakaModel.Data and OrderModel to be Serializable,
     * or writing throws NotSerializableException.
     */
    @Keep
    data class Data(
        @SerializedName("discount_amount")
        val discountAmount: Int,
        @SerializedName("discount_percentage")
        private val discountPercentage: Int,
        @SerializedName("epustaka")
        val epustaka: EpustakaModel.Data,
        @SerializedName("id")
        val id: String,
        @SerializedName("number_of_copy")
        val numberOfCopy: Int,
        @SerializedName("order_object")
        val orderObject: OrderModel,
        @SerializedName("order_type")
        val orderType: String,
        @SerializedName("price")
        val price: Int
    ) : BaseModel, Serializable {
        override fun getType(): Int = -1
    }
}
