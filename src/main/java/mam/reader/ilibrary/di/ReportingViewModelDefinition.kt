/*
 * Builds a ReportingViewModel for Koin from the repository the scope holds under the "api"
 * qualifier.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.reporting.ReportingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ReportingViewModelDefinition : (Scope, ParametersHolder) -> ReportingViewModel {
    /**
     * The parameters holder is ignored, and Koin's get throws if "api" has no binding.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ReportingViewModel =
        ReportingViewModel(scope.get<ApiELibraryRepository>(named("api")))
}
