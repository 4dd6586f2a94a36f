/*
 * Builds upload bodies from a File. requestBody picks a media type from the file name,
 * requestMultipartBody wraps that body in a form part, and both return null when there is no file.
 */
package com.zalvivio.core.utils

import java.io.File
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Upload bodies for a picked file, typed by the file's name (image/jpeg for a .jpg); null when
 * there is no file yet.
 */
class RequestBodyParams {

    fun requestBody(file: File?): RequestBody? {
        if (file == null) return null
        val type = URLConnection.guessContentTypeFromName(file.name) ?: "image/*"
        return file.asRequestBody(type.toMediaTypeOrNull())
    }

    /** The form part "file" that the storage client's upload expects. */
    fun requestMultipartBody(file: File?): MultipartBody.Part? {
        val body = requestBody(file) ?: return null
        // file is not null here, because requestBody returns a body only when there is a file.
        return MultipartBody.Part.createFormData("file", file!!.name, body)
    }
}
