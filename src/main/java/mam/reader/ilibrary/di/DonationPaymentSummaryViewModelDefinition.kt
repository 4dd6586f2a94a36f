/*
 * Builds a DonationPaymentSummaryViewModel for Koin, fed by the repository bound under the "api"
 * qualifier.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.donation.donation_payment.viewmodel.DonationPaymentSummaryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Its function type takes a scope and a parameters holder, which matches the shape of a Koin
 * definition lambda.
 */
internal object DonationPaymentSummaryViewModelDefinition : (Scope, ParametersHolder) -> DonationPaymentSummaryViewModel {
    /**
     * Any parameters passed in are ignored, and resolution fails if "api" is unbound.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DonationPaymentSummaryViewModel =
        DonationPaymentSummaryViewModel(scope.get<ApiELibraryRepository>(named("api")))
}
