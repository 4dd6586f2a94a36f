/*
 * Builds a Retrofit client for the ELibrary service against the given base URL, with
 * NetworkConnectionInterceptor on its requests, and forwards book borrow requests to it, returning
 * the raw Response so callers check status and body.
 */
package com.zalvivio.ilibrarycore.api

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.net.RetrofitHelper
import com.zalvivio.core.utils.NetworkConnectionInterceptor
import com.zalvivio.ilibrarycore.model.BookBorrowModel
import com.google.gson.JsonObject
import retrofit2.Response

class MccpAgentApiElibraryRepository(mccpAgentBaseUrl: String) {

    private var client: ApiELibraryService
    init {
        client =
            RetrofitHelper(mccpAgentBaseUrl, NetworkConnectionInterceptor(MocoApp.appContext), false)
                .create(ApiELibraryService::class.java)
    }

    suspend fun bookBorrow(
        body: JsonObject
    ): Response<BookBorrowModel> {
        return client.bookBorrow(body)
    }
}
