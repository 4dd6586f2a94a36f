/*
 * Builds a CommentViewModel for Koin by pulling the repository registered under the "api"
 * qualifier from the given scope.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.landing.viewmodel.CommentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CommentViewModelDefinition : (Scope, ParametersHolder) -> CommentViewModel {
    /**
     * The parameters holder is ignored, and Koin's get throws if no repository is bound under
     * "api".
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CommentViewModel =
        CommentViewModel(scope.get<ApiELibraryRepository>(named("api")))
}
