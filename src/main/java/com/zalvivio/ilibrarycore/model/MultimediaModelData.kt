package com.zalvivio.ilibrarycore.model

import androidx.annotation.Keep
import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class `MultimediaModel$Data`(

    @SerializedName("category_id")
    val categoryId: String?,

    @SerializedName("category_name")
    val categoryName: String?,

    @SerializedName("count")
    private val count: Int?,

    @SerializedName("items")
    private val items: List<MediaModel>?
) : BaseModel, Serializable {
    /**
     * Every item reports type -1 to BaseModel. toString prints the JSON fields the same way the
     * generated data-class text would.
     */
    override val type = -1

    /**
     * This uses the short name "Data" because the backtick class name contains a dollar sign.
     */
    override fun toString(): String =
        "Data(categoryId=$categoryId, categoryName=$categoryName, count=$count, items=$items)"
}
