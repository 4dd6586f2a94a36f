/*
 * Keeps every value as Base64 text of PBE-encrypted bytes inside a private SharedPreferences file.
 * Int, Long, Float and Boolean values are turned into strings before encryption and parsed back
 * after decryption. Reads decrypt directly, while writes go through the Editor returned by edit(),
 * which encrypts and then forwards to the platform editor. Key and salt are rebuilt on every call
 * from the secret and ANDROID_ID, so a value can only be decrypted with the same secret and
 * ANDROID_ID that encrypted it.
 */
package com.zalvivio.core.preference

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Base64

import com.zalvivio.core.R
import com.zalvivio.core.app.MocoApp

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.PBEParameterSpec

import kotlin.properties.Delegates

/**
 * Encrypted Shared Preferences implementation.
 * 
 * Wraps Android's SharedPreferences with encryption:
 * - Encrypts data using PBEWithMD5AndDES before storage
 * - Decrypts on retrieval
 * - Supports String, Int, Long, Float, and Boolean types
 * 
 * The device's ANDROID_ID is used as the salt.
 * 
 * @param secretCode Secret code for encryption and decryption
 */
class BaseSharedPreference(secretCode: CharArray): SharedPreferences {
    val context: Context = MocoApp.appContext
    /**
     * The array is held by reference, so later changes to it by the caller alter the key used by
     * later reads and writes.
     */
    val secret: CharArray = secretCode
    val delegate: SharedPreferences

    init {
        // The file is opened once, named by the pref_name string resource, and shared by every
        // Editor this instance creates.
        delegate = context.getSharedPreferences(context.resources.getString(R.string.pref_name), Context.MODE_PRIVATE)
    }

    override fun getAll(): MutableMap<String, *> {
        TODO("not implemented")
    }

    override fun getString(key: String, defValue: String?): String? {
        // Reading with a null default means only a stored value is decrypted; defValue is returned
        // just when the key is absent.
        val string = delegate.getString(key, null)
        string?.let {
            return decrypt(it)
        }
        return defValue
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String> {
        TODO("not implemented")
    }

    /**
     * For example, putInt(k, 42) stores encrypt("42"), and this method decrypts it back to "42"
     * and parses 42. Text that is not a number throws NumberFormatException instead of returning
     * defValue.
     */
    override fun getInt(key: String, defValue: Int): Int {
        val string = delegate.getString(key, null)
        string?.let {
            return decrypt(it).toInt()
        }
        return defValue
    }

    override fun getLong(key: String, defValue: Long): Long {
        val string = delegate.getString(key, null)
        string?.let {
            return decrypt(it).toLong()
        }
        return defValue
    }

    override fun getFloat(key: String, defValue: Float): Float {
        val string = delegate.getString(key, null)
        string?.let {
            return decrypt(it).toFloat()
        }
        return defValue
    }

    /**
     * toBoolean() gives true only for "true" in any letter case; any other stored text yields
     * false, not defValue.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        val string = delegate.getString(key, null)
        string?.let {
            return decrypt(it).toBoolean()
        }
        return defValue
    }

    override fun contains(key: String?): Boolean {
        TODO("not implemented")
    }

    override fun edit(): SharedPreferences.Editor {
        // Each call builds a new Editor with its own platform editor, so pending changes in
        // separate editors do not mix.
        return Editor()
    }

    /**
     * Reverses encrypt(): Base64-decodes the text, derives the key from the secret, and decrypts
     * with the same salt and iteration count.
     */
    private fun decrypt(encrypted: String): String{
        val src = Base64.decode(encrypted, Base64.DEFAULT)
        val keyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES")
        val key = keyFactory.generateSecret(PBEKeySpec(secret))
        val pbeCipher = Cipher.getInstance("PBEWithMD5AndDES")
        // The salt is the UTF-8 bytes of ANDROID_ID with 20 iterations, and both must match the
        // values used in encrypt().
        pbeCipher.init(Cipher.DECRYPT_MODE, key, PBEParameterSpec(
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).toByteArray(Charsets.UTF_8), 20))
        val raw = pbeCipher.doFinal(src)
        return String(raw, Charsets.UTF_8)
    }

    override fun registerOnSharedPreferenceChangeListener(p0: SharedPreferences.OnSharedPreferenceChangeListener?) {
        TODO("not implemented")
    }

    override fun unregisterOnSharedPreferenceChangeListener(p0: SharedPreferences.OnSharedPreferenceChangeListener?) {
        TODO("not implemented")
    }


    /**
     * Declared inner so it can reach the outer delegate, secret and context.
     */
    inner class Editor: SharedPreferences.Editor{
        private var mDelegate: SharedPreferences.Editor by Delegates.notNull()

        init {
            mDelegate = delegate.edit()
        }

        /**
         * String sets, remove and clear go to the file unchanged and unencrypted.
         */
        override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor {
            mDelegate.putStringSet(key, values)
            return this
        }

        override fun apply() {
            mDelegate.apply()
        }

        override fun clear(): SharedPreferences.Editor {
            mDelegate.clear()
            return this
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            // Every type is stored as an encrypted string, so the matching getter must parse the
            // decrypted text back.
            mDelegate.putString(key, encrypt(value.toString()))
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            mDelegate.putString(key, encrypt(value.toString()))
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            mDelegate.putString(key, encrypt(value.toString()))
            return this
        }

        override fun remove(key: String): SharedPreferences.Editor {
            mDelegate.remove(key)
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            mDelegate.putString(key, encrypt(value.toString()))
            return this
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            mDelegate.putString(key, encrypt(value))
            return this
        }

        override fun commit(): Boolean {
            return mDelegate.commit()
        }

        /**
         * Uses the same key derivation and salt as decrypt(); NO_WRAP keeps the Base64 on one
         * line, which the DEFAULT flag in decrypt() also reads.
         */
        private fun encrypt(data: String?): String{
            val src = data?.toByteArray()
            val keyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES")
            val key = keyFactory.generateSecret(PBEKeySpec(secret))
            val pbeCipher = Cipher.getInstance("PBEWithMD5AndDES")
            pbeCipher.init(Cipher.ENCRYPT_MODE, key, PBEParameterSpec(
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).toByteArray(Charsets.UTF_8), 20))
            val encrypted = Base64.encode(pbeCipher.doFinal(src), Base64.NO_WRAP)
            return String(encrypted, Charsets.UTF_8)
        }
    }
}
