package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * A page of e-libraries (epustaka); meta.total counts all of them.
 */
data class EpustakaListModel(
    @SerializedName("data") val data: List<EpustakaModel.Data> = listOf()
) : BaseJsonApi(), Serializable
