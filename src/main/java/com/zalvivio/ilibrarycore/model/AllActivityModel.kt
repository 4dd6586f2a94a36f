/*
 * Gson model of one activity feed section; its layout number picks the view type that getType
 * returns.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName

data class AllActivityModel(
    @SerializedName("layout") val layout: Int,
    @SerializedName("order") val order: String,
    @SerializedName("list") val list: Any?
) : BaseModel {
    companion object {}

    /**
     * Layouts 1–4, 8–10, 81–85 and 88–90 pass through unchanged; any other number, say 5 or 86,
     * falls back to 999.
     */
    override fun getType(): Int = when (layout) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            8 -> 8
            9 -> 9
            10 -> 10
            81 -> 81
            82 -> 82
            83 -> 83
            84 -> 84
            85 -> 85
            88 -> 88
            89 -> 89
            90 -> 90
            else -> 999
        }
}
