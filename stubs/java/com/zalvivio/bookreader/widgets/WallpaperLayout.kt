/*
 * Stand-in for the reader engine (FBReader-based renderer and its widget library), which is not
 * part of the sources and is not rebuilt here. Plain FrameLayout in place of the engine's wallpaper background layout.
 */
package com.zalvivio.bookreader.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class WallpaperLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
