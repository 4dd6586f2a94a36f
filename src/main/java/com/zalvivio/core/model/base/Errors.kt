package com.zalvivio.core.model.base

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Error response body returned by the API.
 *
 * @property status Error status
 * @property message Error message
 * @property code Error code
 * @property errors Nested error entries
 */
data class Errors(
    @SerializedName("status")
    private val status: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("code")
    private val code: String?,
    @SerializedName("errors")
    private val errors: List<Any?>?
): Serializable
