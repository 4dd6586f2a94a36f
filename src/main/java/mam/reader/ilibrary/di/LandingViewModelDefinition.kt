/*
 * Builds a LandingViewModel for Koin from two repositories, resolved by the distinct qualifiers
 * "api" and "api_auth".
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiAuthCentralizedRepository
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.landing.viewmodel.LandingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object LandingViewModelDefinition : (Scope, ParametersHolder) -> LandingViewModel {
    /**
     * The arguments go in constructor order, library repository first and auth repository second.
     * Each qualifier must be bound, or get throws.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LandingViewModel =
        LandingViewModel(
            scope.get<ApiELibraryRepository>(named("api")),
            scope.get<ApiAuthCentralizedRepository>(named("api_auth"))
        )
}
