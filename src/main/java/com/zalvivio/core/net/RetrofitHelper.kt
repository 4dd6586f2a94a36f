package com.zalvivio.core.net

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.token.TokenAuthenticator
import com.zalvivio.core.utils.MocoHelpers
import com.zalvivio.core.utils.NetworkConnectionInterceptor
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Factory for creating configured Retrofit instances with OkHttp client.
 * 
 * Configures:
 * - Base URL for API server
 * - Token authenticator and network connection interceptor (if not skipAuth)
 * - Chucker interceptor for network debugging (debug builds only)
 * - HTTP logging interceptor for request/response details (debug builds)
 * - Connection/read/write timeouts
 * - Gson converter for JSON serialization
 */
object RetrofitHelper {

    /**
     * Creates a configured Retrofit instance.
     */
    operator fun invoke(
        baseUrl: String,
        interceptor: NetworkConnectionInterceptor,
        skipAuth: Boolean,
        authToken: String? = null,
        urlAuth: String? = null
    ): Retrofit {

        val dispatcher = Dispatcher()
        // With a limit of one, this client sends requests one at a time and queues the rest until
        // the running call finishes.
        dispatcher.maxRequests = 1

        val okhttpClient = OkHttpClient.Builder()

        okhttpClient.dispatcher(dispatcher)

        if (!skipAuth) {
            // The first non-null value wins, so urlAuth takes precedence over authToken. If both
            // are null, baseUrl is passed to TokenAuthenticator instead.
            val token = urlAuth ?: authToken ?: baseUrl
            okhttpClient.authenticator(TokenAuthenticator(token))
            // The connection interceptor is added only when auth is on, so clients built with
            // skipAuth skip this check too.
            okhttpClient.addInterceptor(interceptor)
        }

        if(MocoHelpers.isDebug){
            // In debug builds the full request and response bodies are logged.
            okhttpClient.addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            // Chucker keeps at most 250,000 bytes of each body and redacts no headers.
            okhttpClient.addInterceptor(
                ChuckerInterceptor.Builder(MocoApp.appContext)
                    .collector(ChuckerCollector(MocoApp.appContext, false))
                    .maxContentLength(250_000L)
                    .redactHeaders(emptySet())
                    .alwaysReadResponseBody(false)
                    .build()
            )
        }

        // Redirects are not followed, so a 3xx response reaches the caller as is.
        okhttpClient
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .followRedirects(false)
            .followSslRedirects(false)

        // Lenient parsing accepts malformed JSON, and serializeNulls writes null fields out as
        // explicit nulls.
        val gson = GsonBuilder()
            .setLenient()
            .serializeNulls()
            .create()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okhttpClient.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
