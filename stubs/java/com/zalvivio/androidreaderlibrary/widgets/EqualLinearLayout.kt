/*
 * Stand-in for the reader engine (FBReader-based renderer and its widget library), which is not
 * part of the sources and is not rebuilt here. Plain LinearLayout in place of the library's equal-width row.
 */
package com.zalvivio.androidreaderlibrary.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class EqualLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
