/*
 * Gives the app one shared PreferenceManager whose typed getters and putters all read from and
 * write to a single BaseSharedPreference, by string key. Both objects come from the nested
 * Instantiator object, which builds the store from the device's Settings.Secure ANDROID_ID, so
 * MocoApp.appContext must already be set on first access.
 */
package com.zalvivio.core.preference

import android.annotation.SuppressLint
import android.provider.Settings

import com.zalvivio.core.app.MocoApp

class PreferenceManager private constructor() {

    object Instantiator {
        val inst = PreferenceManager()
        @SuppressLint("StaticFieldLeak", "HardwareIds")
        val instPref =
            BaseSharedPreference(Settings.Secure.getString(MocoApp.appContext.contentResolver, Settings.Secure.ANDROID_ID).toCharArray())
    }

    companion object {
        /**
         * Touching Instantiator for either property initializes both, so reading instance alone
         * already needs the app context and builds the store.
         */
        val instance: PreferenceManager by lazy { Instantiator.inst }
        val basePreference: BaseSharedPreference by lazy { Instantiator.instPref }

        // Most callers use the accessor form; the JVM names keep clear of the properties' getters.
        @JvmName("instanceOf")
        fun getInstance(): PreferenceManager = instance

        @JvmName("basePreferenceOf")
        fun getBasePreference(): BaseSharedPreference = basePreference
    }

    fun getBool(key: String, default: Boolean): Boolean {
        return basePreference.getBoolean(key, default)
    }

    fun getInt(key: String, default: Int): Int {
        return basePreference.getInt(key, default)
    }

    fun getString(key: String, default: String?): String? {
        return basePreference.getString(key, default)
    }

    fun putBoolean(key: String, value: Boolean) {
        // Each put opens its own editor and applies one value.
        basePreference.edit().putBoolean(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        basePreference.edit().putInt(key, value).apply()
    }

    fun putString(key: String, value: String) {
        basePreference.edit().putString(key, value).apply()
    }
}
