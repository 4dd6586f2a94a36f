package com.zalvivio.ilibrarycore.model.download

/**
 * An event of DownloadServicesBook: type 1 carries an OnProgressDownload, type 2 a status text
 * ("STARTED", "COMPLETED" or "FAILED").
 */
data class DownloadResponse(
    val type: Int,
    val output: Any
)
