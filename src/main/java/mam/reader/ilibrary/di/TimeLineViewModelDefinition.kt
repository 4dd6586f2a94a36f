/*
 * Builds a TimeLineViewModel from a Koin scope, injecting the "api" library repository.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.timeline.viewmodel.TimeLineViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The qualified lookup throws if no definition named "api" is registered.
 */
val TimeLineViewModelDefinition = { scope: Scope, params: ParametersHolder ->
    val api = scope.get<ApiELibraryRepository>(named("api"))
    TimeLineViewModel(api)
}
