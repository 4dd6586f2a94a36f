/*
 * Builds a SearchViewModel from a Koin scope, injecting the "api" library repository.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.search.viewmodel.SearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Resolution fails unless a repository was registered under exactly the "api" qualifier.
 */
val SearchViewModelDefinition = { scope: Scope, params: ParametersHolder ->
    val api = scope.get<ApiELibraryRepository>(named("api"))
    SearchViewModel(api)
}
