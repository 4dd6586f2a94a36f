/*
 * Page and duration for a book and user; only page and duration can change.
 */
package com.zalvivio.ilibrarycore.model

import java.io.Serializable

data class BookReadDurationModel (

    val bookId : String,
    val userId : String,
    var page: Int,
    var duration : Int

): Serializable
