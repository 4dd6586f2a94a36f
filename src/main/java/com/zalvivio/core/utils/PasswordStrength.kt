/*
 * Scores a password in calculateStrength and maps the score to one of four levels, each with a
 * fixed color. getText reads the label from resources, except for VERY_STRONG, which has no
 * resource and returns its text directly.
 */
package com.zalvivio.core.utils

import android.content.Context
import android.graphics.Color
import com.zalvivio.core.R

/**
 * How strong a password is, with the label and colour the password field shows. One point each for
 * a length of at least 8, mixed upper and lower case, a digit and a symbol: 0-1 weak, 2 medium,
 * 3 strong, 4 very strong.
 */
enum class PasswordStrength(private val labelRes: Int, val color: Int) {
    WEAK(R.string.label_weak, Color.parseColor("#E53935")),
    MEDIUM(R.string.label_medium, Color.parseColor("#FB8C00")),
    STRONG(R.string.label_strong, Color.parseColor("#43A047")),
    VERY_STRONG(0, Color.parseColor("#1E88E5"));

    fun getText(context: Context): String =
        if (labelRes != 0) context.getString(labelRes) else "Very Strong"

    companion object {
        fun calculateStrength(password: String): PasswordStrength {
            var score = 0
            // Example: abcdefgh scores 1 (length only) and is WEAK; Abcdefg1! scores 4 and is
            // VERY_STRONG. A space counts as a symbol.
            if (password.length >= 8) score++
            if (password.any { it.isUpperCase() } && password.any { it.isLowerCase() }) score++
            if (password.any { it.isDigit() }) score++
            if (password.any { !it.isLetterOrDigit() }) score++
            return when (score) {
                0, 1 -> WEAK
                2 -> MEDIUM
                3 -> STRONG
                else -> VERY_STRONG
            }
        }
    }
}
