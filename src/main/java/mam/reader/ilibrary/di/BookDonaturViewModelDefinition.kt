/*
 * Builds a BookDonaturViewModel from a Koin scope, injecting the library repository registered
 * under the "api" qualifier.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.donation.donatur_list.viewmodel.BookDonaturViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The lookup throws if no definition named "api" is available in scope.
 */
val BookDonaturViewModelDefinition = { scope: Scope, params: ParametersHolder ->
    val api = scope.get<ApiELibraryRepository>(named("api"))
    BookDonaturViewModel(api)
}
