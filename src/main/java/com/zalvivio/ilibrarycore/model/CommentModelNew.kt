package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * A page of comments on a content item or feed; meta.total counts all of them.
 */
data class CommentModelNew(
    @SerializedName("data") val data: List<Comment> = listOf()
) : BaseJsonApi(), Serializable
