/*
 * Builds an ELibrary service client against a storage base URL with NetworkConnectionInterceptor
 * and forwards file uploads to it.
 */
package com.zalvivio.ilibrarycore.api

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.net.RetrofitHelper
import com.zalvivio.core.utils.NetworkConnectionInterceptor
import com.zalvivio.ilibrarycore.model.UploadFileStorageClientModel
import okhttp3.MultipartBody
import retrofit2.Response

class StorageClientApiElibraryRepository(
    baseUrl: String
) {

    private var client: ApiELibraryService

    init {
        client =
            RetrofitHelper(baseUrl, NetworkConnectionInterceptor(MocoApp.appContext), false)
                .create(ApiELibraryService::class.java)
    }

    suspend fun uploadFile(
        bearerToken: String,
        bucketName: String,
        filename: MultipartBody.Part,
        fileToUpload: String,
    ): Response<UploadFileStorageClientModel> {
        // The caller supplies the bearer token, bucket name, multipart file part and target name,
        // all passed through unchanged, and the raw Response is returned for the caller to check.
        return client.uploadFile(bearerToken, bucketName, filename, fileToUpload)
    }
}
