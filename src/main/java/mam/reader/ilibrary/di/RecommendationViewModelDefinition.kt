/*
 * Builds a RecommendationViewModel from a Koin scope, injecting the library repository registered
 * under the "api" qualifier.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.recommendation.viewmodel.RecommendationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Each call constructs a new view model, and the parameter holder is not consulted.
 */
val RecommendationViewModelDefinition = { scope: Scope, params: ParametersHolder ->
    val api = scope.get<ApiELibraryRepository>(named("api"))
    RecommendationViewModel(api)
}
