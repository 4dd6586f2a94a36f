/*
 * Builds an AuthViewModel from a Koin scope, handing it both the general library repository and
 * the centralized auth repository.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiAuthCentralizedRepository
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.auth.viewmodel.AuthViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Each lookup is qualified, so Koin resolves only definitions registered under "api" and
 * "api_auth" and throws if either is missing.
 */
val AuthViewModelDefinition = { scope: Scope, params: ParametersHolder ->
    val api = scope.get<ApiELibraryRepository>(named("api"))
    val api_auth = scope.get<ApiAuthCentralizedRepository>(named("api_auth"))
    AuthViewModel(api, api_auth)
}
