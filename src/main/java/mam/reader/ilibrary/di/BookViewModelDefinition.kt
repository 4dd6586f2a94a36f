/*
 * Builds a BookViewModel from a Koin scope, injecting the "api" library repository.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.book.viewmodel.BookViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The qualified lookup fails unless a repository was registered under exactly "api".
 */
val BookViewModelDefinition = { scope: Scope, params: ParametersHolder ->
    val api = scope.get<ApiELibraryRepository>(named("api"))
    BookViewModel(api)
}
