package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The storage client's answer to an upload: the id of the stored object.
 */
data class UploadFileStorageClientModel(
    @SerializedName("objId") val objId: String = ""
) : Serializable
