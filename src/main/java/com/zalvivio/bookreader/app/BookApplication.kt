/*
 * Holds the preference keys shared by the reader's theme and view-mode code; the class adds
 * nothing else to Application.
 */
package com.zalvivio.bookreader.app

import android.app.Application

/**
 * The reader module's application part. The host app creates it by hand (BookReader.initReader)
 * with its own context; the reader's settings live in the default shared preferences under the
 * keys below.
 */
open class BookApplication : Application() {

    companion object {
        const val PREFERENCE_THEME = "theme"
        const val PREFERENCE_VIEW_MODE = "view_mode"
    }
}
