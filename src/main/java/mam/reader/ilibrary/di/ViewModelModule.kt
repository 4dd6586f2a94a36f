package mam.reader.ilibrary.di

import mam.reader.ilibrary.auth.viewmodel.AuthViewModel
import mam.reader.ilibrary.book.viewmodel.BookBorrowViewModel
import mam.reader.ilibrary.book.viewmodel.BookViewModel
import mam.reader.ilibrary.dls.viewmodel.DLSViewModel
import mam.reader.ilibrary.donation.donation_box.viewmodel.DonationBoxViewModel
import mam.reader.ilibrary.donation.donation_payment.viewmodel.DonationPaymentSummaryViewModel
import mam.reader.ilibrary.donation.donation_program.viewmodel.DonationProgramViewModel
import mam.reader.ilibrary.donation.donatur_list.viewmodel.BookDonaturViewModel
import mam.reader.ilibrary.epustaka.viewmodel.EPustakaViewModel
import mam.reader.ilibrary.filter.viewmodel.FilterViewModel
import mam.reader.ilibrary.landing.eresources.EResourcesViewModel
import mam.reader.ilibrary.landing.viewmodel.CommentViewModel
import mam.reader.ilibrary.landing.viewmodel.LandingViewModel
import mam.reader.ilibrary.landing.viewmodel.QrCheckStatusViewModel
import mam.reader.ilibrary.landing.viewmodel.QrScanViewModel
import mam.reader.ilibrary.news.viewmodel.NewsViewModel
import mam.reader.ilibrary.notification.viewmodel.NotificationViewModel
import mam.reader.ilibrary.profile.viewmodel.JoinInstanceViewModel
import mam.reader.ilibrary.profile.viewmodel.ProfileViewModel
import mam.reader.ilibrary.profile.viewmodel.UserFollowViewModel
import mam.reader.ilibrary.quickresponse.QuickResponseViewModel
import mam.reader.ilibrary.recommendation.viewmodel.RecommendationViewModel
import mam.reader.ilibrary.reporting.ReportingViewModel
import mam.reader.ilibrary.search.viewmodel.SearchViewModel
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import mam.reader.ilibrary.splashscreen.viewmodel.ProvisioningViewModel
import mam.reader.ilibrary.timeline.viewmodel.TimeLineViewModel
import mam.reader.ilibrary.uploadviewmodel.UploadFileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module that registers every screen ViewModel. Each viewModel { } factory builds a new
 * instance whenever an owner with no existing instance asks for one; the Android ViewModel store
 * then keeps it for that owner's lifetime. The module must be passed to startKoin, or these
 * lookups fail at runtime.
 *
 * Each view model is bound to a factory taking the resolving scope and the parameters passed by
 * the caller; the *Definition objects resolve the qualified repositories. Each view model type is
 * registered once; a second definition of the same type without a qualifier would clash or
 * override.
 */
val viewModelModule = module {
    // recommendation
    viewModel<RecommendationViewModel>(definition = { RecommendationViewModelDefinition.invoke(this, it) })

    // shelf
    viewModel<ShelfViewModel>(definition = { ShelfViewModelDefinition.invoke(this, it) })

    // search
    viewModel<SearchViewModel>(definition = { SearchViewModelDefinition.invoke(this, it) })

    // book
    viewModel<BookViewModel>(definition = { BookViewModelDefinition.invoke(this, it) })
    // Borrowing is resolved against the "mccp" repository, not the "api" one the other book view
    // models use.
    viewModel<BookBorrowViewModel>(definition = { BookBorrowViewModelDefinition.invoke(this, it) })
    // Registered with the book entries although its class lives under the donation package.
    viewModel<BookDonaturViewModel>(definition = { BookDonaturViewModelDefinition.invoke(this, it) })

    // profile
    viewModel<ProfileViewModel>(definition = { ProfileViewModelDefinition.invoke(this, it) })
    viewModel<JoinInstanceViewModel>(definition = { JoinInstanceViewModelDefinition.invoke(this, it) })

    // follow
    viewModel<UserFollowViewModel>(definition = { UserFollowViewModelDefinition.invoke(this, it) })

    // time line
    viewModel<TimeLineViewModel>(definition = { TimeLineViewModelDefinition.invoke(this, it) })

    // auth
    viewModel<AuthViewModel>(definition = { AuthViewModelDefinition.invoke(this, it) })

    // upload file
    viewModel<UploadFileViewModel>(definition = { UploadFileViewModelDefinition.invoke(this, it) })

    // provisioning
    viewModel<ProvisioningViewModel>(definition = { ProvisioningViewModelDefinition.invoke(this, it) })

    // donation
    viewModel<DonationBoxViewModel>(definition = { DonationBoxViewModelDefinition.invoke(this, it) })
    viewModel<DonationPaymentSummaryViewModel>(definition = { DonationPaymentSummaryViewModelDefinition.invoke(this, it) })
    viewModel<DonationProgramViewModel>(definition = { DonationProgramViewModelDefinition.invoke(this, it) })

    // Each class may be registered only once here. A second definition of the same type fails at
    // startup unless overrides are allowed.

    // landing
    viewModel<LandingViewModel>(definition = { LandingViewModelDefinition.invoke(this, it) })
    viewModel<CommentViewModel>(definition = { CommentViewModelDefinition.invoke(this, it) })
    viewModel<QrScanViewModel>(definition = { QrScanViewModelDefinition.invoke(this, it) })
    viewModel<QrCheckStatusViewModel>(definition = { QrCheckStatusViewModelDefinition.invoke(this, it) })
    viewModel<EResourcesViewModel>(definition = { EResourcesViewModelDefinition.invoke(this, it) })

    // e-pustaka, filter, notification, dls, reporting, quick response, news
    viewModel<EPustakaViewModel>(definition = { EPustakaViewModelDefinition.invoke(this, it) })
    viewModel<FilterViewModel>(definition = { FilterViewModelDefinition.invoke(this, it) })
    viewModel<NotificationViewModel>(definition = { NotificationViewModelDefinition.invoke(this, it) })
    viewModel<DLSViewModel>(definition = { DLSViewModelDefinition.invoke(this, it) })
    viewModel<ReportingViewModel>(definition = { ReportingViewModelDefinition.invoke(this, it) })
    viewModel<QuickResponseViewModel>(definition = { QuickResponseViewModelDefinition.invoke(this, it) })
    viewModel<NewsViewModel>(definition = { NewsViewModelDefinition.invoke(this, it) })
}
