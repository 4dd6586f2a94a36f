/*
 * Supplies Android's ViewModelProvider with view models that Koin resolves, matching each
 * requested class against a fixed list of feature view models. Each field is a lazy Koin lookup,
 * so building a factory resolves nothing until create reads the one field whose branch matches.
 * The shared instance from getInstance never reads its own fields, because create on it hands the
 * request to a freshly built factory with new, unresolved lazies. A factory built directly instead
 * keeps and reuses whatever its fields resolve.
 */
package mam.reader.ilibrary.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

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

import org.koin.java.KoinJavaComponent.inject

/**
 * The casts to T in create are unchecked because T is erased at run time, so a wrong pairing of
 * class and instance shows up as a ClassCastException where the caller uses the result, not inside
 * create.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    /**
     * Each field delegates to the Lazy returned by Koin's Java inject. The lookup runs on first
     * read and the result is kept for the life of this factory, so repeated create calls for the
     * same class on one factory return the same object.
     */
    private val bookViewModel: BookViewModel by inject<BookViewModel>(BookViewModel::class.java)
    private val donationBoxViewModel: DonationBoxViewModel by inject<DonationBoxViewModel>(
        DonationBoxViewModel::class.java
    )
    private val donationPaymentSummaryViewModel: DonationPaymentSummaryViewModel by inject<DonationPaymentSummaryViewModel>(
        DonationPaymentSummaryViewModel::class.java
    )
    private val donationProgramViewModel: DonationProgramViewModel by inject<DonationProgramViewModel>(
        DonationProgramViewModel::class.java
    )
    private val eLibraryViewModel: EPustakaViewModel by inject<EPustakaViewModel>(EPustakaViewModel::class.java)
    private val filterViewModel: FilterViewModel by inject<FilterViewModel>(FilterViewModel::class.java)
    private val landingViewModel: LandingViewModel by inject<LandingViewModel>(LandingViewModel::class.java)
    private val notificationViewModel: NotificationViewModel by inject<NotificationViewModel>(
        NotificationViewModel::class.java
    )
    private val commentViewModel: CommentViewModel by inject<CommentViewModel>(CommentViewModel::class.java)
    private val profileViewModel: ProfileViewModel by inject<ProfileViewModel>(ProfileViewModel::class.java)
    private val userFollowViewModel: UserFollowViewModel by inject<UserFollowViewModel>(
        UserFollowViewModel::class.java
    )
    private val recommendationViewModel: RecommendationViewModel by inject<RecommendationViewModel>(
        RecommendationViewModel::class.java
    )
    private val searchViewModel: SearchViewModel by inject<SearchViewModel>(SearchViewModel::class.java)
    private val authViewModel: AuthViewModel by inject<AuthViewModel>(AuthViewModel::class.java)
    private val timeLineViewModel: TimeLineViewModel by inject<TimeLineViewModel>(TimeLineViewModel::class.java)
    private val provisioningViewModel: ProvisioningViewModel by inject<ProvisioningViewModel>(
        ProvisioningViewModel::class.java
    )
    private val shelfViewModel: ShelfViewModel by inject<ShelfViewModel>(ShelfViewModel::class.java)
    private val bookBorrowViewModel: BookBorrowViewModel by inject<BookBorrowViewModel>(
        BookBorrowViewModel::class.java
    )
    private val uploadFileViewModel: UploadFileViewModel by inject<UploadFileViewModel>(
        UploadFileViewModel::class.java
    )
    private val bookDonorViewModel: BookDonaturViewModel by inject<BookDonaturViewModel>(
        BookDonaturViewModel::class.java
    )
    private val dlsViewModel: DLSViewModel by inject<DLSViewModel>(DLSViewModel::class.java)
    private val qrScanViewModel: QrScanViewModel by inject<QrScanViewModel>(QrScanViewModel::class.java)
    private val qrCheckStatusViewModel: QrCheckStatusViewModel by inject<QrCheckStatusViewModel>(
        QrCheckStatusViewModel::class.java
    )
    private val reportingViewModel: ReportingViewModel by inject<ReportingViewModel>(
        ReportingViewModel::class.java
    )
    private val quickResponseViewModel: QuickResponseViewModel by inject<QuickResponseViewModel>(
        QuickResponseViewModel::class.java
    )
    private val eResourceViewModel: EResourcesViewModel by inject<EResourcesViewModel>(
        EResourcesViewModel::class.java
    )
    private val joinInstanceViewModel: JoinInstanceViewModel by inject<JoinInstanceViewModel>(
        JoinInstanceViewModel::class.java
    )
    /**
     * The fields and the branches in create must stay in step. A field with no branch is never
     * read, and a field whose type Koin cannot resolve fails only when its branch first reads it.
     */
    private val newsViewModel: NewsViewModel by inject<NewsViewModel>(NewsViewModel::class.java)

    /**
     * Maps a requested class to the matching injected instance. The first branch that matches
     * wins, and a branch matches when modelClass is the listed class or one of its supertypes. A
     * new view model that shares a supertype with a listed one must sit above any branch that
     * would also match it.
     *
     * The shared instance answers each request from a new factory, so every owner gets a view
     * model of its own: an owner's ViewModelStore clears the view model when the owner ends, after
     * which its scope runs nothing, and its repositories read the signed-in token when built.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Identity, not equality, picks out the shared factory. For that factory, the call passes
        // to a new ViewModelFactory whose own check is false, because only getInstance sets
        // instance, so the hand-off goes one level deep. While instance is still null, no factory
        // matches it, and every factory answers from its own fields.
        return if (this === instance) ViewModelFactory().create(modelClass) else when {
            // Branches are tested top to bottom, and only the winning branch reads its field. For
            // example, a request for BookViewModel::class.java first tests BookBorrowViewModel and
            // takes this branch only if BookBorrowViewModel is BookViewModel or a subclass of it;
            // otherwise the request falls through to the next line.
            modelClass.isAssignableFrom(BookBorrowViewModel::class.java) -> bookBorrowViewModel as T
            modelClass.isAssignableFrom(BookViewModel::class.java) -> bookViewModel as T
            modelClass.isAssignableFrom(DonationBoxViewModel::class.java) -> donationBoxViewModel as T
            modelClass.isAssignableFrom(DonationPaymentSummaryViewModel::class.java) -> donationPaymentSummaryViewModel as T
            modelClass.isAssignableFrom(DonationProgramViewModel::class.java) -> donationProgramViewModel as T
            modelClass.isAssignableFrom(EPustakaViewModel::class.java) -> eLibraryViewModel as T
            modelClass.isAssignableFrom(FilterViewModel::class.java) -> filterViewModel as T
            modelClass.isAssignableFrom(CommentViewModel::class.java) -> commentViewModel as T
            modelClass.isAssignableFrom(LandingViewModel::class.java) -> landingViewModel as T
            modelClass.isAssignableFrom(NotificationViewModel::class.java) -> notificationViewModel as T
            modelClass.isAssignableFrom(ProfileViewModel::class.java) -> profileViewModel as T
            modelClass.isAssignableFrom(UserFollowViewModel::class.java) -> userFollowViewModel as T
            modelClass.isAssignableFrom(RecommendationViewModel::class.java) -> recommendationViewModel as T
            modelClass.isAssignableFrom(SearchViewModel::class.java) -> searchViewModel as T
            modelClass.isAssignableFrom(ShelfViewModel::class.java) -> shelfViewModel as T
            modelClass.isAssignableFrom(ProvisioningViewModel::class.java) -> provisioningViewModel as T
            modelClass.isAssignableFrom(TimeLineViewModel::class.java) -> timeLineViewModel as T
            modelClass.isAssignableFrom(AuthViewModel::class.java) -> authViewModel as T
            modelClass.isAssignableFrom(UploadFileViewModel::class.java) -> uploadFileViewModel as T
            modelClass.isAssignableFrom(BookDonaturViewModel::class.java) -> bookDonorViewModel as T
            modelClass.isAssignableFrom(DLSViewModel::class.java) -> dlsViewModel as T
            modelClass.isAssignableFrom(QrScanViewModel::class.java) -> qrScanViewModel as T
            modelClass.isAssignableFrom(QrCheckStatusViewModel::class.java) -> qrCheckStatusViewModel as T
            modelClass.isAssignableFrom(ReportingViewModel::class.java) -> reportingViewModel as T
            modelClass.isAssignableFrom(QuickResponseViewModel::class.java) -> quickResponseViewModel as T
            modelClass.isAssignableFrom(EResourcesViewModel::class.java) -> eResourceViewModel as T
            modelClass.isAssignableFrom(JoinInstanceViewModel::class.java) -> joinInstanceViewModel as T
            // A class that no branch matches reaches the else, which throws a Throwable naming
            // that class. Because it is not an Exception, handlers that catch only Exception let
            // it pass.
            modelClass.isAssignableFrom(NewsViewModel::class.java) -> newsViewModel as T
            else -> throw Throwable("Unknown ViewModel class: ${modelClass.name}")
        }
    }

    /**
     * Holds the one shared factory. Since create on it always delegates, its role is to be a
     * stable object to hand to ViewModelProvider wherever a factory is needed.
     */
    companion object {
        /**
         * Volatile makes a write to instance by one thread visible to the unlocked read in
         * getInstance on other threads.
         */
        @Volatile
        private var instance: ViewModelFactory? = null

        /**
         * Uses double-checked locking. The first read skips the lock once instance is set, and the
         * second read inside synchronized stops two threads that both saw null from each building
         * a factory. For example, threads A and B both see null; A takes the lock and stores a
         * factory, then B takes the lock, sees that factory and returns the same one.
         */
        fun getInstance(): ViewModelFactory {
            return this.instance ?: synchronized(this) {
                // also stores the new factory into instance before it is returned, while the lock
                // is still held.
                this.instance ?: ViewModelFactory().also { this.instance = it }
            }
        }
    }
}
