package com.zalvivio.core.model.response

/**
 * Wrapper for API responses with HTTP status code.
 * 
 * Combines the HTTP status code with the response object, useful for
 * handling both success and error responses uniformly.
 * 
 * @property code HTTP status code
 * @property response The response object (can be success or error object)
 */
data class ResponseHelper(
    val code : Int,
    val response : Any
) {
    /**
     * Left empty so extension functions can be declared on ResponseHelper.Companion.
     */
    companion object
}
