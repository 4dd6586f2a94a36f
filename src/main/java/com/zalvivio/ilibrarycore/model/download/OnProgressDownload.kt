package com.zalvivio.ilibrarycore.model.download

/** Download progress: bytes received, total bytes (-1 when unknown) and the percentage. */
data class OnProgressDownload(
    val downloaded: Long,
    val total: Long,
    val percent: Int
)
