/*
 * Builds a QrCheckStatusViewModel for Koin by resolving the "api"-qualified repository from the
 * scope.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.landing.viewmodel.QrCheckStatusViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object QrCheckStatusViewModelDefinition : (Scope, ParametersHolder) -> QrCheckStatusViewModel {
    /**
     * Any parameters passed in are ignored. Resolution depends only on the "api" binding being
     * present.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): QrCheckStatusViewModel =
        QrCheckStatusViewModel(scope.get<ApiELibraryRepository>(named("api")))
}
