/*
 * Builds a QrScanViewModel for Koin from the repository registered under the "api" qualifier.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.landing.viewmodel.QrScanViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object QrScanViewModelDefinition : (Scope, ParametersHolder) -> QrScanViewModel {
    /**
     * The parameters holder is ignored, and a missing "api" binding makes get throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): QrScanViewModel =
        QrScanViewModel(scope.get<ApiELibraryRepository>(named("api")))
}
