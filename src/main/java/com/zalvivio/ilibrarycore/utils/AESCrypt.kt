package com.zalvivio.ilibrarycore.utils

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES for DRM books. The borrow key handed out with a loan is Base64 of a 16-byte IV followed by
 * the AES/CBC/PKCS5 cipher text of the book's content password; its AES-256 key is the SHA-256 of
 * user id, book id and e-library id, so only the borrowing user can recover the password.
 */
object AESCrypt {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val IV_SIZE = 16

    /** SHA-256 of the text, used as a 256-bit AES key. */
    @JvmStatic
    fun sha256(text: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))

    /** Decrypts IV + cipher text with the given AES key; null when the data or key do not fit. */
    @JvmStatic
    fun decrypt(key: ByteArray, data: ByteArray): ByteArray? {
        if (data.size <= IV_SIZE) return null
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(
                Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"),
                IvParameterSpec(data, 0, IV_SIZE)
            )
            cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE)
        } catch (e: Exception) {
            null
        }
    }

    /** The content password of a borrowed book, or null when the borrow key cannot be opened. */
    @JvmStatic
    fun decryptPass(userId: String, bookId: String, elibraryId: String, borrowKey: String): String? {
        val data = try {
            Base64.decode(borrowKey, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return null
        }
        return decrypt(sha256(userId + bookId + elibraryId), data)?.toString(Charsets.UTF_8)
    }

    /**
     * The key the reader opens a book with: for DRM content the Base64 of the AES-256 content key
     * derived from the password, otherwise the password itself; null for an empty password.
     */
    @JvmStatic
    fun getContentKeyAlgorithm(isDrm: Boolean, password: String): String? {
        if (password.isEmpty()) return null
        return if (isDrm) Base64.encodeToString(sha256(password), Base64.NO_WRAP) else password
    }
}
