/*
 * Registers the API endpoint URLs from AppConfig as named Koin singletons, built eagerly at
 * container start, and defines factories that build each API repository from those URLs by
 * qualifier. Each injection of a repository creates a new instance.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiAuthCentralizedRepository
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import com.zalvivio.ilibrarycore.api.MccpAgentApiElibraryRepository
import com.zalvivio.ilibrarycore.api.StorageClientApiElibraryRepository
import mam.reader.ilibrary.AppConfig
import org.koin.core.qualifier.named
import org.koin.dsl.module

val appModule = module {
    single(named("baseUrl"), createdAtStart = true) { AppConfig.baseUrl }
    single(named("baseUrl2"), createdAtStart = true) { AppConfig.newBaseUrl }
    // Reads the same AppConfig.newBaseUrl as "baseUrl2".
    single(named("baseAuthUrl"), createdAtStart = true) { AppConfig.newBaseUrl }
    single(named("agentUrl"), createdAtStart = true) { AppConfig.mccpAgentUrl }
    single(named("storageClientUrl"), createdAtStart = true) { AppConfig.storageClientUrl }

    factory(named("api")) {
        // The argument order must match the constructor's parameters, since the URLs are all
        // looked up by name.
        ApiELibraryRepository(get(named("baseUrl")), get(named("baseUrl2")), get(named("baseAuthUrl")))
    }
    factory(named("api_auth")) {
        ApiAuthCentralizedRepository(get(named("baseAuthUrl")))
    }
    factory(named("mccp")) {
        MccpAgentApiElibraryRepository(get(named("agentUrl")))
    }
    factory(named("storageclient")) {
        StorageClientApiElibraryRepository(get(named("storageClientUrl")))
    }
}
