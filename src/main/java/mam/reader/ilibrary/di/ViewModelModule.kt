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
 */
val viewModelModule = module {
    // Each get() resolves the single constructor argument by type from the other loaded modules.
    // If no definition matches that type, Koin throws when the ViewModel is first requested, not
    // at startup, so a missing binding only shows up on the screen that uses it.
    viewModel { BookViewModel(get()) }
    viewModel { DonationBoxViewModel(get()) }
    viewModel { DonationPaymentSummaryViewModel(get()) }
    viewModel { DonationProgramViewModel(get()) }
    viewModel { EPustakaViewModel(get()) }
    viewModel { FilterViewModel(get()) }
    viewModel { CommentViewModel(get()) }
    viewModel { LandingViewModel(get()) }
    viewModel { NotificationViewModel(get()) }
    viewModel { ProfileViewModel(get()) }
    viewModel { UserFollowViewModel(get()) }
    viewModel { RecommendationViewModel(get()) }
    viewModel { SearchViewModel(get()) }
    viewModel { ShelfViewModel(get()) }
    viewModel { ProvisioningViewModel(get()) }
    viewModel { TimeLineViewModel(get()) }
    viewModel { AuthViewModel(get()) }
    viewModel { BookBorrowViewModel(get()) }
    viewModel { UploadFileViewModel(get()) }
    viewModel { BookDonaturViewModel(get()) }
    // Each class may be registered only once here. A second definition of the same type fails at
    // startup unless overrides are allowed.
    viewModel { DLSViewModel(get()) }
    viewModel { QrScanViewModel(get()) }
    viewModel { QrCheckStatusViewModel(get()) }
    viewModel { ReportingViewModel(get()) }
    viewModel { EResourcesViewModel(get()) }
    viewModel { QuickResponseViewModel(get()) }
    viewModel { JoinInstanceViewModel(get()) }
    viewModel { NewsViewModel(get()) }
}
