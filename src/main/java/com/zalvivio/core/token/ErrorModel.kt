/*
 * Maps an error response body through Gson: a list under "errors" and a single entry under
 * "error". Gson sets fields reflectively, so either may be null when its key is absent.
 */
package com.zalvivio.core.token

import com.google.gson.annotations.SerializedName

data class ErrorModel(
    @SerializedName("errors")
    val errors: List<Error>,
    @SerializedName("error")
    val error: Error
) {
    data class Error(
        @SerializedName("code")
        val code: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("message")
        val message: String?
    )
}
