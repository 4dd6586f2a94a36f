package com.zalvivio.core.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.base.Errors
import java.io.Serializable

/** An error reply of the API: its meta block carries the message shown to the user. */
data class BaseErrorApi(
    @SerializedName("meta")
    val errorsMetaBody: Errors? = null
) : Serializable
