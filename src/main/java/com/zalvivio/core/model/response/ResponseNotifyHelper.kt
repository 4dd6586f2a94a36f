package com.zalvivio.core.model.response

/**
 * Notification response wrapper.
 * 
 * Packages a response with a tag for identification.
 * 
 * @property TAG Identifies the source or operation
 * @property response Data associated with the notification
 */
data class ResponseNotifyHelper(
    val TAG: String,
    val response: Any
) {
    // Some listeners read the fields in accessor form; the JVM names keep clear of the getters.
    @JvmName("tagOf")
    fun getTAG(): String = TAG

    @JvmName("responseOf")
    fun getResponse(): Any = response
}
