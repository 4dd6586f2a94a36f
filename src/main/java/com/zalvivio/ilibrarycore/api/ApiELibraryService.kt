/*
 * Declares the e-library endpoints as Retrofit suspend functions. Paths are relative, so the base
 * URL of the Retrofit instance that creates the service decides which server answers; the
 * uploadFile with @Url is the only call that names its own address. Every call returns
 * retrofit2.Response, so an error status arrives as a Response with an error body, and only
 * network failures throw. Null @Query arguments are left out of the URL, while Int and non-null
 * Boolean ones are always sent.
 */
package com.zalvivio.ilibrarycore.api

import com.google.gson.JsonObject
import com.zalvivio.ilibrarycore.model.*
import com.zalvivio.ilibrarycore.model.eresource.EResourceModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The e-library REST API. One interface serves three bases: newBaseUrl (most calls), baseUrl
 * (checkEmail, uploadUrl, downloadUrl), the MCCP agent (bookBorrow) and the storage client
 * (multipart uploadFile). Query names follow what the callers actually pass.
 */
interface ApiELibraryService {

    // region auth / users
    @GET("users/profile")
    suspend fun profile(@Query("id") id: String?, @Header("Authorization") bearerToken: String): Response<ProfileModel>

    @POST("users/block")
    suspend fun blockUser(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>

    @POST("users/unblock")
    suspend fun unblockUser(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>

    /**
     * Sent with no Authorization header, as are checkEmail, loginSwitch and bookBorrow.
     */
    @POST("users/check-account")
    suspend fun checkAccount(@Body json: JsonObject?): Response<CheckAccountModel>

    /**
     * A null email sends the request with no email parameter at all.
     */
    @GET("users/check-email")
    suspend fun checkEmail(@Query("email") email: String?): Response<CheckEmailModel>

    /**
     * limit and offset are Int and always present, for example districts?limit=20&offset=40;
     * filter and sort appear only when they are not null.
     */
    @GET("districts")
    suspend fun getDistrictList(
        @Query("filter") filter: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort") sort: String?
    ): Response<DistrictModel>

    /**
     * Takes only the Authorization header, with no paging or query.
     */
    @GET("organizations")
    suspend fun getOrganizationList(@Header("Authorization") bearerToken: String): Response<OrganizationModel>

    /**
     * Authorization comes before the body here. Retrofit matches parameters by annotation, so the
     * order matters only to callers.
     */
    @POST("organizations/join-requests")
    suspend fun sendSchoolJoinRequest(@Header("Authorization") bearerToken: String, @Body json: JsonObject?): Response<RequestJoinModel>

    /**
     * Login switching goes through this API's base, not through the central auth service.
     */
    @POST("auth/login-switch")
    suspend fun loginSwitch(@Body json: JsonObject?): Response<LoginSwitchModel>

    /**
     * Header first, then the JSON body, as in sendSchoolJoinRequest.
     */
    @PUT("users/fcm-token")
    suspend fun updateFcmToken(@Header("Authorization") bearerToken: String, @Body json: JsonObject?): Response<String>

    /**
     * Same paging shape as the district list, plus the Authorization header.
     */
    @GET("users/suggestions")
    suspend fun getUserSuggestFriendList(
        @Query("filter") filter: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort") sort: String?,
        @Header("Authorization") bearerToken: String
    ): Response<UserFollowListModel>
    // endregion

    // region books & categories
    @GET("books/categories")
    suspend fun bookCategoryList(@Query("limit") limit: Int, @Query("offset") offset: Int, @Header("Authorization") bearerToken: String): Response<CategoryModel>

    /**
     * Paged author list; limit and offset are always in the query.
     */
    @GET("books/authors")
    suspend fun getAuthorBook(@Query("limit") limit: Int, @Query("offset") offset: Int, @Header("Authorization") bearerToken: String): Response<FilterAuthorBookModel>

    /**
     * The header comes first here, before epustaka_id and the paging parameters.
     */
    @GET("epustaka/books")
    suspend fun getBookCollection(
        @Header("Authorization") bearerToken: String,
        @Query("epustaka_id") id: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort") sort: String?
    ): Response<BookMoreModel>

    /**
     * bookId fills books/{id}, URL-encoded. A null bookId makes Retrofit throw
     * IllegalArgumentException, while a null pustakaId only drops epustaka_id.
     */
    @GET("books/{id}")
    suspend fun getBookDetail(@Path("id") bookId: String?, @Query("epustaka_id") pustakaId: String?, @Header("Authorization") bearerToken: String): Response<BookDetailModel>

    /**
     * A null epustakaId drops epustaka_id from the query; limit and offset always go.
     */
    @GET("books/landing")
    suspend fun getBookLandingCategory(
        @Query("epustaka_id") epustakaId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Header("Authorization") bearerToken: String
    ): Response<BookLandingModel>

    /**
     * is_public is always sent as true or false. available is a nullable Boolean, so null leaves
     * it out.
     */
    @GET("books")
    suspend fun getBookMoreCategory(
        @Query("filter") filter: String?,
        @Query("is_public") isPublic: Boolean,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort") sort: String?,
        @Query("available") available: Boolean?,
        @Header("Authorization") bearerToken: String
    ): Response<BookMoreModel>

    /**
     * Same path with epustaka_id added; a null pustakaId sends the same request as
     * getBookMoreCategory.
     */
    @GET("books")
    suspend fun getBookMoreCategoryWithPustaka(
        @Query("filter") filter: String?,
        @Query("epustaka_id") pustakaId: String?,
        @Query("is_public") isPublic: Boolean,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort") sort: String?,
        @Query("available") available: Boolean?,
        @Header("Authorization") bearerToken: String
    ): Response<BookMoreModel>

    /**
     * book_id drops out when null; limit and offset always go.
     */
    @GET("books/owners")
    suspend fun getBookOwnerCollection(
        @Query("book_id") bookId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Header("Authorization") bearerToken: String
    ): Response<BookOwnerCollectionModel>

    /**
     * The argument named id is sent as the filter parameter.
     */
    @GET("books/recommend")
    suspend fun getBookRecommend(
        @Query("filter") id: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Header("Authorization") bearerToken: String
    ): Response<BookMoreModel>
    // endregion

    // region borrowing / loans / queue / return
    @POST("borrows")
    suspend fun bookBorrow(@Body body: JsonObject): Response<BookBorrowModel>

    /**
     * The status reply reuses the model of bookBorrow.
     */
    @GET("borrows/status")
    suspend fun checkBorrowStatus(@Query("book_id") id: String?, @Header("Authorization") bearerToken: String): Response<BookBorrowModel>

    /**
     * Posting a queue entry answers with BookDetailModel, not with a queue model.
     */
    @POST("queues")
    suspend fun createUserQueue(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<BookDetailModel>

    @HTTP(method = "DELETE", path = "queues")
    suspend fun deleteUserQueue(@Query("book_id") bookId: String?, @Header("Authorization") bearerToken: String): Response<SuccessModel>

    /**
     * q, book_id and organization_id are each omitted when null; limit and offset always go.
     */
    @GET("queues/users")
    suspend fun getBookQueueList(
        @Query("q") query: String?,
        @Query("book_id") bookId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("organization_id") organizationId: String?,
        @Header("Authorization") bearerToken: String
    ): Response<UserFollowListModel>

    /**
     * The argument named id is sent as q.
     */
    @GET("shelf/queues")
    suspend fun getBookQueueShelf(
        @Query("q") id: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Header("Authorization") bearerToken: String
    ): Response<QueueModel>

    /**
     * Takes no paging; book_id and organization_id are each omitted when null.
     */
    @GET("epustaka/borrowable")
    suspend fun getEpustakaBorrow(
        @Query("book_id") bookId: String?,
        @Query("organization_id") organizationId: String?,
        @Header("Authorization") bearerToken: String
    ): Response<EpustakaModel>

    /**
     * reading_now is a nullable Boolean: null leaves it out, and true or false sends it.
     */
    @GET("borrows/users")
    suspend fun getBorrowerList(
        @Query("q") query: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("book_id") bookId: String?,
        @Query("reading_now") readingNow: Boolean?,
        @Query("organization_id") organizationId: String?,
        @Header("Authorization") bearerToken: String
    ): Response<UserFollowListModel>

    /**
     * A null query sends no q; paging always goes.
     */
    @GET("shelf/loans")
    suspend fun shelfBorrowBook(
        @Query("q") query: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Header("Authorization") bearerToken: String
    ): Response<LoanModel>

    /**
     * q and user_id drop out when null; paging always goes.
     */
    @GET("shelf/history")
    suspend fun shelfHistoryBook(
        @Query("q") query: String?,
        @Query("user_id") userId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Header("Authorization") bearerToken: String
    ): Response<ShelfHistoryModel>

    @POST("borrows/return")
    suspend fun shelfReturnBook(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<ReturnBookModel>
    // endregion

    // region reading progress / history
    @POST("history/access")
    suspend fun collectionAccessHistory(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>

    @HTTP(method = "DELETE", path = "history/access", hasBody = true)
    suspend fun deleteContentAccessHistory(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>

    /**
     * Paged durations; book_id is dropped when null.
     */
    @GET("reading/durations")
    suspend fun getBookReadingDurations(
        @Query("book_id") bookId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Header("Authorization") bearerToken: String
    ): Response<BookReadingDurationModel>

    /**
     * Progress is read here with a GET on book_id and written by saveBookReadingProgress with a
     * POST to the same path.
     */
    @GET("reading/progress")
    suspend fun getBookReadingProgress(@Query("book_id") bookId: String?, @Header("Authorization") bearerToken: String): Response<BookReadingProgressModel>

    @POST("reading/progress")
    suspend fun saveBookReadingProgress(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>

    /**
     * Bookmarks and highlights each post one JSON body and answer with SuccessModel.
     */
    @POST("reading/bookmarks")
    suspend fun saveBookmarks(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>

    @POST("reading/highlights")
    suspend fun saveHighlight(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>
    // endregion

    // region reviews & ratings
    @POST("reviews")
    suspend fun addReviewAndRatingBook(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<ReviewRatingResponseModel>

    /**
     * Editing uses PUT on the same path as adding, with the same reply model.
     */
    @PUT("reviews")
    suspend fun editReviewAndRatingBook(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<ReviewRatingResponseModel>

    /**
     * The review id goes in the path, so a null id makes Retrofit throw IllegalArgumentException
     * before sending.
     */
    @HTTP(method = "DELETE", path = "reviews/{id}")
    suspend fun deleteReviewAndRatingBook(@Path("id") id: String?, @Header("Authorization") bearerToken: String): Response<ReviewRatingResponseModel>

    /**
     * Reports on reviews and reports on comments post the same body form to separate paths.
     */
    @POST("reviews/reports")
    suspend fun reportReviewAndRatingBook(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<ReviewRatingResponseModel>

    /**
     * Only paging and the header; no id is sent.
     */
    @GET("shelf/reviews")
    suspend fun getBookReviewShelf(@Query("limit") limit: Int, @Query("offset") offset: Int, @Header("Authorization") bearerToken: String): Response<ShelfReviewModel>

    /**
     * Paged reviews; book_id is omitted when null.
     */
    @GET("reviews")
    suspend fun getReviewRatingList(
        @Query("book_id") bookId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Header("Authorization") bearerToken: String
    ): Response<RatingReviewModel>

    /**
     * The detail call is paged too, by limit and offset, beside the review id sent as id.
     */
    @GET("reviews/detail")
    suspend fun getReviewRatingDetail(
        @Query("id") ratingId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Header("Authorization") bearerToken: String
    ): Response<DetailRatingAndReviewModel>
    // endregion

    // region comments
    @POST("comments")
    suspend fun addComment(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<AddCommentModel>

    /**
     * Editing a comment uses PUT on the path that addComment posts to, and answers with the same
     * model.
     */
    @PUT("comments")
    suspend fun editComment(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<AddCommentModel>

    /**
     * Deleting a comment sends its JSON in a DELETE body, hence hasBody = true.
     */
    @HTTP(method = "DELETE", path = "comments", hasBody = true)
    suspend fun deleteComment(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>

    /**
     * object_type and object_id are each dropped when null.
     */
    @GET("comments")
    suspend fun commentList(@Query("object_type") objectType: String?, @Query("object_id") objectId: String?, @Header("Authorization") bearerToken: String): Response<CommentModelNew>

    /**
     * The comment id goes as the id query, so a null only drops it.
     */
    @GET("comments/detail")
    suspend fun detailComment(@Query("id") id: String?, @Header("Authorization") bearerToken: String): Response<DetailCommentModel>

    @POST("comments/reports")
    suspend fun reportComment(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>
    // endregion

    // region follows & timeline / feeds
    @POST("follows")
    suspend fun createUserFollow(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>

    @HTTP(method = "DELETE", path = "follows", hasBody = true)
    suspend fun deleteUserFollow(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>

    /**
     * Followers and following take the same parameters and the same reply model; only the path
     * differs.
     */
    @GET("follows/followers")
    suspend fun getUserFollowerList(
        @Query("user_id") userId: String?,
        @Query("filter") filter: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort") sort: String?,
        @Header("Authorization") bearerToken: String
    ): Response<UserFollowListModel>

    @GET("follows/following")
    suspend fun getUserFollowingList(
        @Query("user_id") userId: String?,
        @Query("filter") filter: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort") sort: String?,
        @Header("Authorization") bearerToken: String
    ): Response<UserFollowListModel>

    /**
     * This feed takes only paging and the header; the user and e-library feeds add user_id or
     * epustaka_id.
     */
    @GET("feeds")
    suspend fun getFeeds(@Query("limit") limit: Int, @Query("offset") offset: Int, @Header("Authorization") bearerToken: String): Response<TimelineModel>

    @GET("feeds/user")
    suspend fun getFeedsActivity(
        @Query("user_id") userId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Header("Authorization") bearerToken: String
    ): Response<TimelineModel>

    @GET("feeds/epustaka")
    suspend fun getFeedsELibraryActivity(
        @Query("epustaka_id") epustakaId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Header("Authorization") bearerToken: String
    ): Response<TimelineModel>

    /**
     * Posting and listing feeds share the path feeds; the HTTP method decides which call is made.
     */
    @POST("feeds")
    suspend fun postActivity(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>

    @POST("feeds/likes")
    suspend fun likeFeeds(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>

    /**
     * unLikeFeeds sends a DELETE with a body to the path that likeFeeds posts to.
     */
    @HTTP(method = "DELETE", path = "feeds/likes", hasBody = true)
    suspend fun unLikeFeeds(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>

    /**
     * Feed comments have their own paths under feeds/, parallel to addComment and commentList.
     */
    @POST("feeds/comments")
    suspend fun addFeedsComment(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<AddCommentModel>

    @GET("feeds/comments")
    suspend fun getFeedsComments(@Query("object_type") objectType: String?, @Query("object_id") objectId: String?, @Header("Authorization") bearerToken: String): Response<CommentModelNew>

    @POST("feeds/comments/reports")
    suspend fun reportFeedsComment(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>

    @POST("recommendations")
    suspend fun sendContentForRecommendations(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>
    // endregion

    // region e-library (epustaka) & membership
    @GET("epustaka")
    suspend fun getEpustakaList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort") sort: String?,
        @Query("q") query: String?,
        @Header("Authorization") bearerToken: String
    ): Response<EpustakaListModel>

    /**
     * The id fills epustaka/{id}. A null id makes Retrofit throw IllegalArgumentException before
     * sending, unlike a null query value.
     */
    @GET("epustaka/{id}")
    suspend fun getEpustakaDetail(@Path("id") id: String?, @Header("Authorization") bearerToken: String): Response<EpustakaModel>

    /**
     * The header comes first; collection_id is omitted when null.
     */
    @GET("epustaka/available")
    suspend fun getEpustakaAvailable(@Header("Authorization") bearerToken: String, @Query("collection_id") collectionId: String?): Response<EpustakaAvailableModel>

    /**
     * Takes only the header and answers with the same list model as getEpustakaList.
     */
    @GET("epustaka/mine")
    suspend fun hasEpustaka(@Header("Authorization") bearerToken: String): Response<EpustakaListModel>

    /**
     * status is an Int and always sent; filter and epustaka_id are left out when null.
     */
    @GET("epustaka/members")
    suspend fun getMemberELibraryList(
        @Query("epustaka_id") epustakaId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("status") status: Int,
        @Query("filter") filter: String?,
        @Header("Authorization") bearerToken: String
    ): Response<MemberELibraryListModel>

    /**
     * Two overloads share this path. This one sends no q, and Kotlin picks it for a call without a
     * query argument.
     */
    @GET("epustaka/non-members")
    suspend fun getEPustakaNonMemberList(
        @Query("user_id") userId: String?,
        @Query("filter") filter: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("epustaka_id") epustakaId: String?,
        @Header("Authorization") bearerToken: String
    ): Response<UserFollowListModel>

    /**
     * Adds q; with a null query it sends the same request as the shorter overload.
     */
    @GET("epustaka/non-members")
    suspend fun getEPustakaNonMemberList(
        @Query("user_id") userId: String?,
        @Query("filter") filter: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("epustaka_id") epustakaId: String?,
        @Query("q") query: String?,
        @Header("Authorization") bearerToken: String
    ): Response<UserFollowListModel>

    /**
     * Joining posts to epustaka/members/join, while addUserMemberToELibrary posts to
     * epustaka/members.
     */
    @POST("epustaka/members/join")
    suspend fun joinMemberEpustaka(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<JoinMemberEpustaka>

    @POST("epustaka/members")
    suspend fun addUserMemberToELibrary(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>

    /**
     * Removing a member sends its JSON in a DELETE body.
     */
    @HTTP(method = "DELETE", path = "epustaka/members", hasBody = true)
    suspend fun dropUserFromELibraryMember(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>

    /**
     * Header before body, as in sendSchoolJoinRequest.
     */
    @PUT("epustaka/members/verify")
    suspend fun verificationRequestMember(@Header("Authorization") bearerToken: String, @Body json: JsonObject?): Response<SuccessModel>
    // endregion

    // region donations & payments
    @POST("order-boxes")
    suspend fun addOrderBox(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<AddOrderBoxModel>

    /**
     * Items are removed with a JSON DELETE body.
     */
    @HTTP(method = "DELETE", path = "order-boxes/items", hasBody = true)
    suspend fun deleteOrderBoxDetail(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>

    /**
     * status and category are strings and are left out when null; paging always goes.
     */
    @GET("order-boxes")
    suspend fun getOrderBoxList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("status") status: String?,
        @Query("category") category: String?,
        @Header("Authorization") bearerToken: String
    ): Response<OrderBoxListModel>

    /**
     * Paged items of one order box; category drops out when null.
     */
    @GET("order-boxes/items")
    suspend fun getOrderBoxDetail(
        @Query("order_box_id") orderBoxId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("category") category: String?,
        @Header("Authorization") bearerToken: String
    ): Response<OrderBoxDetailModel>

    /**
     * Takes only the order box id and the header.
     */
    @GET("order-boxes/invoice")
    suspend fun getOrderInvoice(@Query("order_box_id") orderBoxId: String?, @Header("Authorization") bearerToken: String): Response<OrderPaymentDetailModel>

    @POST("donations")
    suspend fun createDonation(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<AddDonationModel>

    /**
     * sort and q drop out when null; paging always goes.
     */
    @GET("donations/books")
    suspend fun getDonationBook(
        @Query("sort") sort: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("q") query: String?,
        @Header("Authorization") bearerToken: String
    ): Response<DonationProgramBookModel>

    @GET("donations/epustaka")
    suspend fun getEpustakaDonationList(
        @Query("filter") filter: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Header("Authorization") bearerToken: String
    ): Response<EpustakaListModel>

    /**
     * Answers with the same user list model as the follower lists.
     */
    @GET("books/donors")
    suspend fun getBookDonaturList(
        @Query("book_id") bookId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Header("Authorization") bearerToken: String
    ): Response<UserFollowListModel>

    /**
     * No parameters besides the Authorization header.
     */
    @GET("payments/methods")
    suspend fun getPaymentMethod(@Header("Authorization") bearerToken: String): Response<PaymentMethodListModel>

    @POST("payments/proof")
    suspend fun proofOfPayment(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>

    /**
     * The argument named id is sent as filter.
     */
    @GET("shelf/donations")
    suspend fun getShelfDonationList(
        @Query("filter") id: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort") sort: String?,
        @Header("Authorization") bearerToken: String
    ): Response<BookMoreModel>

    /**
     * The argument named bookId is sent as user_id, and the one named id is sent as filter.
     */
    @GET("shelf/donations/user")
    suspend fun getShelfDonationListByUser(
        @Query("user_id") bookId: String?,
        @Query("filter") id: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort") sort: String?,
        @Header("Authorization") bearerToken: String
    ): Response<BookMoreModel>
    // endregion

    // region news / articles
    @GET("news")
    suspend fun getNewsList(
        @Query("epustaka_id") epustakaId: String?,
        @Query("filter") filter: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("q") query: String?,
        @Header("Authorization") bearerToken: String
    ): Response<ArticleListModel>

    /**
     * articleId is sent as the id query, not in the path, so a null only drops the parameter.
     */
    @GET("news/detail")
    suspend fun getNewsDetail(@Query("id") articleId: String?, @Query("epustaka_id") epustakaId: String?, @Header("Authorization") bearerToken: String): Response<ArticleDetailModel>

    /**
     * q and user_id are each omitted when null.
     */
    @GET("history/news")
    suspend fun getNewsHistoryList(
        @Query("q") query: String?,
        @Query("user_id") userId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Header("Authorization") bearerToken: String
    ): Response<ArticleListModel>

    /**
     * The news and multimedia category lists take the same parameters; books/categories has no
     * organization_id.
     */
    @GET("news/categories")
    suspend fun newsCategoryList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("organization_id") organizationId: String?,
        @Header("Authorization") bearerToken: String
    ): Response<CategoryModel>
    // endregion

    // region notifications
    @GET("notifications")
    suspend fun getNotifications(
        @Header("Authorization") bearerToken: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("max_age_days") daysRange: Int
    ): Response<NotificationModel>

    /**
     * Marking notifications read is a PUT with a JSON body.
     */
    @PUT("notifications/read")
    suspend fun updateIsReadNotification(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>
    // endregion

    // region multimedia audio / video
    @GET("multimedia/detail")
    suspend fun getMultimediaDetail(
        @Query("epustaka_id") epustakaId: String?,
        @Query("id") multimediaId: String?,
        @Query("type") type: String?,
        @Header("Authorization") bearerToken: String
    ): Response<DetailMultimediaModel>

    /**
     * query, user_id and type are each omitted when null.
     */
    @GET("history/multimedia")
    suspend fun getMultimediaHistoryList(
        @Query("q") query: String?,
        @Query("user_id") userId: String?,
        @Query("type") type: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Header("Authorization") bearerToken: String
    ): Response<MoreMultimediaModel>

    /**
     * The argument names differ from the keys they fill: category goes as type, sortedBy as
     * epustaka_id, query as filter and pustakaIdAsli as sort.
     */
    @GET("multimedia")
    suspend fun getMultimediaList(
        @Query("type") category: String?,
        @Query("epustaka_id") sortedBy: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("filter") query: String?,
        @Query("sort") pustakaIdAsli: String?,
        @Header("Authorization") bearerToken: String
    ): Response<MoreMultimediaModel>

    @GET("multimedia/categories")
    suspend fun multimediaCategoryList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("organization_id") organizationId: String?,
        @Header("Authorization") bearerToken: String
    ): Response<CategoryModel>
    // endregion

    // region search
    @GET("search/books")
    suspend fun searchBook(@Query("q") query: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Header("Authorization") bearerToken: String): Response<SearchBookModel>

    /**
     * Same path as searchBook, plus filter and a non-null available, which is therefore always
     * sent.
     */
    @GET("search/books")
    suspend fun searchBookFilter(
        @Query("q") query: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("filter") filter: String?,
        @Query("available") available: Boolean,
        @Header("Authorization") bearerToken: String
    ): Response<SearchBookModel>

    /**
     * type, q and filter drop out when null; paging always goes.
     */
    @GET("search/multimedia")
    suspend fun searchMultimedia(
        @Query("type") type: String?,
        @Query("q") query: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("filter") filter: String?,
        @Header("Authorization") bearerToken: String
    ): Response<SearchMultimediaModel>

    /**
     * Takes the same paging shape as book search.
     */
    @GET("search/users")
    suspend fun searchUser(@Query("q") query: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Header("Authorization") bearerToken: String): Response<UserFollowListModel>
    // endregion

    // region reports / action logs
    @POST("action-logs")
    suspend fun createActionLog(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>

    /**
     * Reports and action logs both post JSON and answer with SuccessModel.
     */
    @POST("reports")
    suspend fun reportContent(@Body json: JsonObject?, @Header("Authorization") bearerToken: String): Response<SuccessModel>
    // endregion

    // region banners / menus / session / e-resources
    @GET("e-resources/perpusnas")
    suspend fun eResourcePerpusnas(@Header("Authorization") bearerToken: String): Response<EResourceModel>

    /**
     * A null organizationId drops organization_id from the query.
     */
    @GET("banners")
    suspend fun getBanner(@Query("organization_id") organizationId: String?, @Header("Authorization") bearerToken: String): Response<BannerModel>

    /**
     * Menus take only the header.
     */
    @GET("menus")
    suspend fun getMenuList(@Header("Authorization") bearerToken: String): Response<MenuList>

    /**
     * Header first, then the JSON body.
     */
    @POST("sessions")
    suspend fun session(@Header("Authorization") bearerToken: String, @Body json: JsonObject?): Response<SessionModel>
    // endregion

    // region files
    @GET("files/upload-url")
    suspend fun uploadUrl(@Query("key") key: String?, @Query("bucket") bucket: String?, @Header("Authorization") bearerToken: String): Response<UploadURLModel>

    /**
     * private is a Boolean and always sent; key and bucket are omitted when null.
     */
    @GET("files/download-url")
    suspend fun downloadUrl(
        @Query("key") key: String?,
        @Query("bucket") bucket: String?,
        @Query("private") fromPrivate: Boolean,
        @Header("Authorization") bearerToken: String
    ): Response<DownloadURLModel>

    /** PUT to the pre-signed address that uploadUrl answered. */
    @PUT
    suspend fun uploadFile(@Url url: String?, @Body body: RequestBody?): Response<ResponseBody>

    /** Storage-client multipart upload; callers pass the school id first and the object name last. */
    @Multipart
    @POST("upload")
    suspend fun uploadFile(
        @Query("school_id") bearerToken: String,
        @Query("bucket") bucketName: String,
        @Part filename: MultipartBody.Part,
        @Query("object_name") fileToUpload: String
    ): Response<UploadFileStorageClientModel>
    // endregion

    // region QR
    @GET("qr/status")
    suspend fun getQrCheckStatus(
        @Query("epustaka_collection_id") epustakaCollectionId: String?,
        @Query("epustaka_id") epustakaId: String?,
        @Query("organization_id") organizationId: String?,
        @Header("Authorization") bearerToken: String
    ): Response<QrCheckStatusModel>

    /**
     * The QR id goes in the query, so a null only drops it.
     */
    @GET("qr/info")
    suspend fun quickResponseInfo(@Query("id") qrId: String?, @Header("Authorization") bearerToken: String): Response<QuickResponseInfoModel>
    // endregion
}
