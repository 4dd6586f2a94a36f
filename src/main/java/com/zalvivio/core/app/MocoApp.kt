/*
 * Application base that sets up the default Firebase app and then records the application context
 * in a static field that core code such as Constant reads.
 */
package com.zalvivio.core.app

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * The application base of the apps built on core: it keeps the application context for all and
 * makes sure the default Firebase app exists before the app's own onCreate uses Firebase
 * (initializeApp returns the existing one when Firebase's provider has already made it).
 */
open class MocoApp : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // An override of initiate that skips super leaves appContext unset, and the first read of
        // it then throws UninitializedPropertyAccessException.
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
