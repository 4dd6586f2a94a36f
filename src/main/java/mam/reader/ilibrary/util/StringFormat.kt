/*
 * Formats integers with Indonesian grouping: 1234567 becomes "1.234.567".
 */
package mam.reader.ilibrary.util

import java.text.NumberFormat
import java.util.Locale

fun Int.formatAsNumber(): String {
    val numberFormat = NumberFormat.getInstance(Locale.forLanguageTag("id"))
        return numberFormat.format(this)
    }

/**
 * JvmName avoids a JVM signature clash with the extension above.
 */
@JvmName("formatAsNumberOf")
fun formatAsNumber(value: Int): String = value.formatAsNumber()
