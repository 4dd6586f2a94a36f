package mam.reader.ilibrary.di

import mam.reader.ilibrary.auth.viewmodel.AuthViewModel
import mam.reader.ilibrary.book.viewmodel.BookBorrowViewModel
import mam.reader.ilibrary.book.viewmodel.BookViewModel
import mam.reader.ilibrary.donation.donation_box.viewmodel.DonationBoxViewModel
import mam.reader.ilibrary.donation.donatur_list.viewmodel.BookDonaturViewModel
import mam.reader.ilibrary.profile.viewmodel.ProfileViewModel
import mam.reader.ilibrary.profile.viewmodel.UserFollowViewModel
import mam.reader.ilibrary.recommendation.viewmodel.RecommendationViewModel
import mam.reader.ilibrary.search.viewmodel.SearchViewModel
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import mam.reader.ilibrary.splashscreen.viewmodel.ProvisioningViewModel
import mam.reader.ilibrary.timeline.viewmodel.TimeLineViewModel
import mam.reader.ilibrary.uploadviewmodel.UploadFileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module that binds each screen's view model to a factory taking the resolving scope and the
 * parameters passed by the caller. Each view model type is registered once; a second definition of
 * the same type without a qualifier would clash or override.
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
}
