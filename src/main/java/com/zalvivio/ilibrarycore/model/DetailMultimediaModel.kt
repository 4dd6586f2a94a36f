/*
 * Wraps the single MediaModel found under the JSON data key.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseJsonApi
import com.google.gson.annotations.SerializedName

class DetailMultimediaModel(@SerializedName("data") val data: MediaModel) : BaseJsonApi()
