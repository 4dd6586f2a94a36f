/*
 * Builds an EResourcesViewModel for Koin from the "api"-qualified repository found in the given
 * scope.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.landing.eresources.EResourcesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object EResourcesViewModelDefinition : (Scope, ParametersHolder) -> EResourcesViewModel {
    /**
     * Parameters are ignored, and the qualifier must match the one used when the repository was
     * declared.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): EResourcesViewModel =
        EResourcesViewModel(scope.get<ApiELibraryRepository>(named("api")))
}
