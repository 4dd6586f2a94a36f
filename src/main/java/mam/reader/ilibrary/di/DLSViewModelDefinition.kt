/*
 * Builds a DLSViewModel for Koin from the "api" repository and the Android Application held by the
 * Koin scope.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.dls.viewmodel.DLSViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object DLSViewModelDefinition : (Scope, ParametersHolder) -> DLSViewModel {
    /**
     * androidApplication() only works when Koin was started with an Android context. Otherwise
     * this call throws before the view model exists.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DLSViewModel =
        DLSViewModel(scope.get<ApiELibraryRepository>(named("api")), scope.androidApplication())
}
