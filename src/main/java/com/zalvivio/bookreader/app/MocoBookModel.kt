/*
 * Immutable book record; Serializable, so instances can be passed as Intent or Bundle extras.
 */
package com.zalvivio.bookreader.app

import java.io.Serializable

data class MocoBookModel(
    val bookId: String,
    val bookTitle: String,
    val bookUrl: String,
    private val shareLink: String,
    val password: String,
    private val isDRM: Boolean,
) : Serializable
