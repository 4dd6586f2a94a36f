/*
 * Builds a NewsViewModel for Koin from the repository registered under the "api" qualifier.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.news.viewmodel.NewsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NewsViewModelDefinition : (Scope, ParametersHolder) -> NewsViewModel {
    /**
     * The parameters holder is ignored, and Koin's get throws if "api" is unbound.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): NewsViewModel =
        NewsViewModel(scope.get<ApiELibraryRepository>(named("api")))
}
