package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import java.io.Serializable

/**
 * A page of users (followers, following, borrowers, donors); meta.total counts all of them.
 */
data class UserFollowListModel(
    @SerializedName("data") val data: List<ProfileModel.Data> = listOf()
) : BaseJsonApi(), Serializable
