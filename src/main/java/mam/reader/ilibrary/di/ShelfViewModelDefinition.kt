/*
 * Builds a ShelfViewModel from a Koin scope, combining the remote library repository with the
 * local database repository.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import com.zalvivio.ilibrarycore.db.LocalELibraryDBRepository
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The database repository is fetched without a qualifier, so Koin uses the unnamed definition of
 * that type.
 */
val ShelfViewModelDefinition = { scope: Scope, params: ParametersHolder ->
    val api = scope.get<ApiELibraryRepository>(named("api"))
    val db = scope.get<LocalELibraryDBRepository>()
    ShelfViewModel(api, db)
}
