/*
 * Singleton that draws letter tiles. The colors and the paint are built once. Each getLetterTitle
 * call makes a new 256-pixel bitmap, fills it with a color chosen by the title's hash and draws
 * the letter on it.
 */
package com.zalvivio.core.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import kotlin.math.abs

/**
 * Draws the stand-in picture for a title or name that has no image: the first letter, upper-cased
 * and centred in white on a square whose colour is picked from colorCollection by the title, so the
 * same title always gets the same tile.
 */
class LetterTile private constructor() {

    companion object {
        private const val TILE_SIZE = 256

        val instance: LetterTile by lazy { LetterTile() }

        @JvmName("instanceOf")
        fun getInstance(): LetterTile = instance
    }

    private val colors = colorCollection().map { Color.parseColor(it) }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = TILE_SIZE / 2f
    }

    fun getLetterTitle(title: String?): Bitmap {
        val name = title?.trim().orEmpty()
        // The first letter or digit counts: "  the hobbit" gives T, and a title with neither gives
        // ?.
        val letter = name.firstOrNull { it.isLetterOrDigit() }?.uppercaseChar()?.toString() ?: "?"
        val bitmap = Bitmap.createBitmap(TILE_SIZE, TILE_SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // hashCode % size lies between -(size-1) and size-1, so abs always yields a valid index.
        canvas.drawColor(colors[abs(name.hashCode() % colors.size)])
        val bounds = Rect()
        paint.getTextBounds(letter, 0, letter.length, bounds)
        // Text is drawn from its baseline, so placing the baseline half the glyph height below the
        // centre puts the letter roughly in the middle of the tile.
        canvas.drawText(letter, TILE_SIZE / 2f, TILE_SIZE / 2f + bounds.height() / 2f, paint)
        return bitmap
    }
}
