/*
 * Computes the app's short signing hashes. getApplicationSignature reads the signing certificates
 * through signatures, turns each one into a hash with hash, logs it and collects it. A missing
 * package or a missing SHA-256 digest is logged and gives a shorter or empty list instead of an
 * exception.
 */
package com.zalvivio.core.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * The app's signing hashes in the 11-character form SMS verification messages carry: SHA-256 of
 * "<package> <signature>", Base64 without padding, first 11 characters. Each one is logged.
 */
class AppSignature(private val context: Context) {

    fun getApplicationSignature(): ArrayList<String> {
        val hashes = ArrayList<String>()
        val packageName = context.packageName
        try {
            for (signature in signatures(packageName)) {
                hash(packageName, signature.toCharsString())?.let {
                    log("AppSignature", "$packageName -> $it")
                    hashes.add(it)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            log("AppSignature", "Unable to find package to obtain hash. ${e.message}")
        }
        return hashes
    }

    @Suppress("DEPRECATION")
    private fun signatures(packageName: String): Array<Signature> {
        val pm = context.packageManager
        // From Android P the signing info replaces the deprecated signatures field. Several
        // signers give the current signers, and a single signer gives its rotation history.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
            when {
                info == null -> emptyArray()
                info.hasMultipleSigners() -> info.apkContentsSigners
                else -> info.signingCertificateHistory
            } ?: emptyArray()
        } else {
            pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
        }
    }

    private fun hash(packageName: String, signature: String): String? {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update("$packageName $signature".toByteArray(StandardCharsets.UTF_8))
            // Nine bytes are 72 bits, which Base64 writes as exactly 12 characters with no
            // padding; the first 11 are kept.
            val bytes = digest.digest().copyOfRange(0, 9)
            Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
        } catch (e: NoSuchAlgorithmException) {
            log("AppSignature", "No SHA-256: ${e.message}")
            null
        }
    }
}
