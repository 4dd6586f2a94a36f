/*
 * Builds a JoinInstanceViewModel for Koin, supplying the repository bound under the "api"
 * qualifier in the scope.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.profile.viewmodel.JoinInstanceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object JoinInstanceViewModelDefinition : (Scope, ParametersHolder) -> JoinInstanceViewModel {
    /**
     * The parameters holder is ignored, so only the scope's "api" binding decides what the view
     * model receives.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): JoinInstanceViewModel =
        JoinInstanceViewModel(scope.get<ApiELibraryRepository>(named("api")))
}
