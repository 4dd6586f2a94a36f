package com.zalvivio.ilibrarycore.utils

import java.util.UUID

/**
 * True when the text is a UUID in its canonical 8-4-4-4-12 hex form, as the API's ids are.
 */
fun String?.isValidUUID(): Boolean {
    if (this == null || length != 36) return false
    return try {
        UUID.fromString(this).toString().equals(this, ignoreCase = true)
    } catch (e: IllegalArgumentException) {
        false
    }
}
