/*
 * Builds a QuickResponseViewModel for Koin, handing it the repository bound under the "api"
 * qualifier in the scope.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.quickresponse.QuickResponseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object QuickResponseViewModelDefinition : (Scope, ParametersHolder) -> QuickResponseViewModel {
    /**
     * Parameters are ignored, so the result depends only on what the scope holds under "api".
     */
    override fun invoke(scope: Scope, params: ParametersHolder): QuickResponseViewModel =
        QuickResponseViewModel(scope.get<ApiELibraryRepository>(named("api")))
}
