package com.zalvivio.ilibrarycore.model.download

/** Sent by the book screen when it leaves while a download is still running. */
data class DownloadStatus(
    val isRunning: Boolean
)
