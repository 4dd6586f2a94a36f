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
)
