/*
 * Wraps a nullable list of media items under the JSON "data" key, extending BaseJsonApi and Java
 * Serializable.
 */
package com.zalvivio.ilibrarycore.model

import androidx.annotation.Keep
import com.zalvivio.core.model.BaseJsonApi
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class MoreMultimediaModel(@SerializedName("data") val data: List<MediaModel>?): BaseJsonApi(),
    Serializable
