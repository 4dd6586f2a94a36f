/*
 * Lists the six kinds of content a report can be filed against.
 */
package com.zalvivio.ilibrarycore.model

/**
 * What a report is about; its name is sent as the report's object type.
 */
enum class ReportType {
    ARTICLE, AUDIO, BOOK, UNKNOWN, USER, VIDEO
}
