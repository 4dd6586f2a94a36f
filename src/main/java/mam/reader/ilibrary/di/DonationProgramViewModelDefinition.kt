/*
 * Builds a DonationProgramViewModel for Koin from the repository that the scope holds under the
 * "api" qualifier.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.donation.donation_program.viewmodel.DonationProgramViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object DonationProgramViewModelDefinition : (Scope, ParametersHolder) -> DonationProgramViewModel {
    /**
     * The parameters holder is ignored, so every call resolves the same dependency from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DonationProgramViewModel =
        DonationProgramViewModel(scope.get<ApiELibraryRepository>(named("api")))
}
