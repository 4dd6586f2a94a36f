/*
 * Builds a ProfileViewModel from a Koin scope, combining the general library repository with the
 * centralized auth repository, as the auth definition does.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiAuthCentralizedRepository
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.profile.viewmodel.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Both qualifiers must match registered definitions, "api" and "api_auth", or resolution throws
 * before construction.
 */
val ProfileViewModelDefinition = { scope: Scope, params: ParametersHolder ->
    val api = scope.get<ApiELibraryRepository>(named("api"))
    val api_auth = scope.get<ApiAuthCentralizedRepository>(named("api_auth"))
    ProfileViewModel(api, api_auth)
}
