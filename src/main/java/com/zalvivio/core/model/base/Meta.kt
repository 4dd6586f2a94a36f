/*
 * Mirrors the "meta" block of API responses, carrying paging counters and status values that Gson
 * fills by reflection. Every field defaults to null, so a key absent from the JSON stays null.
 * Private fields are filled but have no reader here.
 */
package com.zalvivio.core.model.base

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class Meta: Serializable{
    @SerializedName("total")
    val total: Int?=null

    @SerializedName("offset")
    val offset: Int?=null

    /**
     * Gson maps the JSON key "unread_count" onto this differently named property.
     */
    @SerializedName("unread_count")
    val unreadNotificationCount: Int?=null

    @SerializedName("has_rate")
    val hasUserRatedBefore: Boolean?=null

    @SerializedName("sort")
    private var sort: List<Any?>? = null

    @SerializedName("info")
    private var info: String? = null

    @SerializedName("limit")
    private var limit: Int? = null

    @SerializedName("total_page")
    private var totalPage: Int? = null

    @SerializedName("page")
    private var page: Int? = null

    @SerializedName("message")
    var message: String? = null
}
