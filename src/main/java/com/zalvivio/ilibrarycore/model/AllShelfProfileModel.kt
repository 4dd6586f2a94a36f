/*
 * Gson model of a shelf or profile section, typed for display by its layout number.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName

data class AllShelfProfileModel(
    @SerializedName("layout") private val layout: Int,
    @SerializedName("order") val order: String,
    @SerializedName("list") val list: Any
) : BaseModel {
    companion object {}

    /**
     * Layouts 1 to 4 stay as they are; every other layout, e.g. 7, yields 5.
     */
    override fun getType(): Int = when (layout) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> 5
        }
}
