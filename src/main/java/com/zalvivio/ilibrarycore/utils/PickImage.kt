/*
 * Finds the Uri of a chosen or captured image. If the result intent carries data, that Uri is
 * returned. Otherwise the camera output file is assumed and exposed through a FileProvider.
 */
package com.zalvivio.ilibrarycore.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

import androidx.core.content.FileProvider

import com.zalvivio.core.preference.PreferenceManager

import java.io.File

class PickImage(private val context: Context) {

    /**
     * Returns null when getExternalFilesDir gives null. The fixed file name means each capture
     * replaces the last.
     */
    private fun getCaptureImageOutputUri(): Uri? {
        val getImage = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        var outputFileUri: Uri? = null
        if (getImage != null) {
            outputFileUri = FileProvider.getUriForFile(context, PreferenceManager.getInstance().getString("app_id", "") + ".provider", File(getImage.path, "profile.png"))
        }
        return outputFileUri
    }

    fun getPickImageResultUri(intent: Intent?): Uri? {
        // Without picked data the image comes from the camera output file
        var isCamera = true
        if (intent != null) {
            isCamera = intent.data == null
        }

        return if (isCamera) {
            getCaptureImageOutputUri()
        } else {
            // The !! holds because isCamera is false only when intent is non-null.
            intent!!.data
        }
    }
}
