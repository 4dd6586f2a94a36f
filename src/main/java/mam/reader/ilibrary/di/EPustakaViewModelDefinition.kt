/*
 * Builds an EPustakaViewModel for Koin, passing it the repository bound under the "api" qualifier
 * in the scope.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.epustaka.viewmodel.EPustakaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object EPustakaViewModelDefinition : (Scope, ParametersHolder) -> EPustakaViewModel {
    /**
     * The parameters holder is ignored, and Koin's get throws if "api" has no binding.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): EPustakaViewModel =
        EPustakaViewModel(scope.get<ApiELibraryRepository>(named("api")))
}
