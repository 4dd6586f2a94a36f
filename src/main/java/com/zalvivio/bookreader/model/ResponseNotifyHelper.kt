package com.zalvivio.bookreader.model

/**
 * An event passed between the reader's screens through Notify: a tag naming it and its payload
 * (e.g. "toc_on_select" with the chosen entry's reference, which may be null).
 */
data class ResponseNotifyHelper(
    val TAG: String,
    val response: Any?
)
