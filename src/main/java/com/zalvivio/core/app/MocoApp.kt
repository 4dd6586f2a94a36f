package com.zalvivio.core.app

import android.app.Application
import android.content.Context

/** The application base of the apps built on core: it keeps the application context for all. */
open class MocoApp : Application() {

    override fun onCreate() {
        super.onCreate()
        initiate(this)
    }

    open fun initiate(context: Context) {
        appContext = context.applicationContext ?: context
    }

    companion object {
        @JvmStatic
        @get:JvmName("appContext")
        lateinit var appContext: Context
            private set

        fun getAppContext(): Context = appContext
    }
}
