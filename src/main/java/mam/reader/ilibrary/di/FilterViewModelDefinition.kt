/*
 * Builds a FilterViewModel for Koin by resolving the repository registered under the "api"
 * qualifier.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.filter.viewmodel.FilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object FilterViewModelDefinition : (Scope, ParametersHolder) -> FilterViewModel {
    /**
     * The parameters holder is ignored, and a missing "api" binding makes get throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FilterViewModel =
        FilterViewModel(scope.get<ApiELibraryRepository>(named("api")))
}
