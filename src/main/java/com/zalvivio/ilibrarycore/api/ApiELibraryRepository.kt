/*
 * Wraps two ApiELibraryService instances, created through RetrofitHelper, behind suspend methods
 * that forward their arguments and, in most cases, attach a "Bearer" string built from a stored
 * token. The constructor builds both services and reads the token once, so every later call on an
 * instance sends that same token. Only checkEmail, downloadUrl and uploadUrl go through the
 * service built on baseUrl; every other method uses the one built on baseUrl2. Five calls send no
 * token: checkAccount, checkEmail, getDistrictList, loginSwitch and uploadFile. No method catches
 * or transforms anything, so results and exceptions from the service calls reach the caller
 * unchanged.
 */
package com.zalvivio.ilibrarycore.api

import com.zalvivio.core.api.DlsInterceptor
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.net.RetrofitHelper
import com.zalvivio.core.preference.PreferenceManager
import com.google.gson.JsonObject
import okhttp3.RequestBody

/**
 * Takes three base addresses. baseUrl and baseAuthUrl configure the first service. baseUrl2 is the
 * first argument for the second service, which also receives baseUrl and baseAuthUrl by position.
 */
class ApiELibraryRepository(baseUrl: String, baseUrl2: String, baseAuthUrl: String) {

    /**
     * Service built on baseUrl. Only checkEmail, downloadUrl and uploadUrl call it.
     */
    private var client: ApiELibraryService
    /**
     * Service built on baseUrl2, used by every method except the three that go through client.
     */
    private var client2: ApiELibraryService
    /**
     * Holds the token as read in init. Because it is a val, a token saved after construction is
     * only sent by an instance created later.
     */
    private val tokenBearer: String

    /**
     * Both services are created before the preference read. Neither creation depends on the token,
     * because the token is attached per call rather than inside the helpers.
     */
    init {
        // baseAuthUrl is passed by the name urlAuth. The interceptor and the false flag are the
        // same as for client2.
        client = RetrofitHelper(baseUrl, DlsInterceptor(MocoApp.appContext), false, urlAuth = baseAuthUrl).create(
            ApiELibraryService::class.java)
        // Here baseUrl and baseAuthUrl go in by position after the flag. Their meaning therefore
        // depends on RetrofitHelper's parameter order, unlike the named urlAuth in the line above.
        client2 = RetrofitHelper(baseUrl2, DlsInterceptor(MocoApp.appContext), false, baseUrl, baseAuthUrl).create(
            ApiELibraryService::class.java)

        val preference = PreferenceManager.getInstance()

        // A missing key yields the "" default, and orEmpty also maps a null result to "". So
        // tokenBearer is never null, and every header below is built from a non-null string.
        tokenBearer = preference.getString("token", "").orEmpty()
    }

    /**
     * id defaults to null, so calling profile() with no argument passes null on to the service.
     */
    suspend fun profile(id:String? = null) = client2.profile(id, "Bearer $tokenBearer")

    suspend fun addComment(json: JsonObject?) =
        client2.addComment(json, "Bearer $tokenBearer")

    suspend fun addFeedsComment(json: JsonObject?) =
        client2.addFeedsComment(json, "Bearer $tokenBearer")

    suspend fun addOrderBox(json: JsonObject?) =
        client2.addOrderBox(json, "Bearer $tokenBearer")

    suspend fun addReviewAndRatingBook(json: JsonObject?) =
        client2.addReviewAndRatingBook(json, "Bearer $tokenBearer")

    suspend fun addUserMemberToELibrary(json: JsonObject?) =
        client2.addUserMemberToELibrary(json, "Bearer $tokenBearer")

    suspend fun blockUser(json: JsonObject?) =
        client2.blockUser(json, "Bearer $tokenBearer")

    /**
     * Paging here and in most list calls is limit plus offset, forwarded in the caller's order.
     */
    suspend fun bookCategoryList(limit: Int, offset: Int) =
        client2.bookCategoryList(limit, offset, "Bearer $tokenBearer")

    /**
     * One of the five calls made without a token, so its result does not depend on what init read
     * from preferences.
     */
    suspend fun checkAccount(json: JsonObject?) = client2.checkAccount(json)

    suspend fun checkBorrowStatus(id: String?) =
        client2.checkBorrowStatus(id, "Bearer $tokenBearer")

    /**
     * Goes through client rather than client2, and sends no token.
     */
    suspend fun checkEmail(email: String?) = client.checkEmail(email)

    suspend fun collectionAccessHistory(json: JsonObject?) = client2.collectionAccessHistory(json, "Bearer $tokenBearer")

    suspend fun commentList(pustakaId: String?, bookId: String?) =
        client2.commentList(pustakaId, bookId, "Bearer $tokenBearer")

    /**
     * The plural wrapper name forwards to the service's singular createActionLog.
     */
    suspend fun createActionLogs(json: JsonObject?) = client2.createActionLog(json, "Bearer $tokenBearer")

    suspend fun createDonation(json: JsonObject?) = client2.createDonation(json, "Bearer $tokenBearer")

    /**
     * Forwards to the service method named reportContent, not one with the wrapper's own name.
     */
    suspend fun createReportContent(json: JsonObject?) = client2.reportContent(json, "Bearer $tokenBearer")

    suspend fun createUserFollow(json: JsonObject?) = client2.createUserFollow(json, "Bearer $tokenBearer")

    suspend fun createUserQueue(json: JsonObject?) = client2.createUserQueue(json, "Bearer $tokenBearer")

    suspend fun deleteComment(json: JsonObject?) =
        client2.deleteComment(json, "Bearer $tokenBearer")

    suspend fun deleteContentAccessHistory(json: JsonObject?) =
        client2.deleteContentAccessHistory(json, "Bearer $tokenBearer")

    suspend fun deleteOrderBoxDetail(json: JsonObject?) =
        client2.deleteOrderBoxDetail(json, "Bearer $tokenBearer")

    suspend fun deleteReviewAndRatingBook(id: String?) =
        client2.deleteReviewAndRatingBook(id, "Bearer $tokenBearer")

    suspend fun deleteUserFollow(json: JsonObject?) =
        client2.deleteUserFollow(json, "Bearer $tokenBearer")

    suspend fun deleteUserQueue(bookId: String?) =
        client2.deleteUserQueue(bookId, "Bearer $tokenBearer")

    suspend fun detailComment(id: String?) =
        client2.detailComment(id, "Bearer $tokenBearer")

    /**
     * Uses client with the token. fromPrivate is forwarded unchanged as the third argument.
     */
    suspend fun downloadUrl(bookTitle: String?, fileName: String?, fromPrivate: Boolean) =
        client.downloadUrl(bookTitle, fileName, fromPrivate, "Bearer $tokenBearer")

    suspend fun dropUserFromELibraryMember(json: JsonObject?) =
        client2.dropUserFromELibraryMember(json, "Bearer $tokenBearer")

    suspend fun eResourcePerpusnas() = client2.eResourcePerpusnas("Bearer $tokenBearer")

    suspend fun editComment(json: JsonObject?) =
        client2.editComment(json, "Bearer $tokenBearer")

    suspend fun editReviewAndRatingBook(json: JsonObject?) =
        client2.editReviewAndRatingBook(json, "Bearer $tokenBearer")
    
    suspend fun getAuthorBook(limit: Int, offset: Int) = client2.getAuthorBook(limit, offset, "Bearer $tokenBearer")

    suspend fun getBanner(id: String?) = client2.getBanner(id, "Bearer $tokenBearer")

    /**
     * The service takes the token first, so it leads here, and id, limit, offset and sort follow
     * in the caller's order.
     */
    suspend fun getBookCollection(id: String?, limit: Int, offset: Int, sort: String?) =
        client2.getBookCollection("Bearer $tokenBearer", id, limit, offset, sort)

    suspend fun getBookDetail(bookId: String?, pustakaId: String?) =
        client2.getBookDetail(bookId, pustakaId, "Bearer $tokenBearer")

    suspend fun getBookDonaturList(bookId: String?, limit: Int, offset: Int) =
        client2.getBookDonaturList(bookId, limit, offset, "Bearer $tokenBearer")

    suspend fun getBookLandingCategory(categoryName: String?, limit: Int, offset: Int) =
        client2.getBookLandingCategory(categoryName, limit, offset, "Bearer $tokenBearer")

    // A pustaka id switches to the pustaka-scoped endpoint
    suspend fun getBookMoreCategory(
        categoryLevel: String?,
        isCategory: Boolean,
        pustakaId: String?,
        limit: Int,
        offset: Int,
        sort: String?,
        isStatus: Boolean?
    ) = if(pustakaId == null)
        /**
         * Only null selects this endpoint. An empty string is not null, so pustakaId = "" still
         * takes the pustaka-scoped branch below with "" as its id.
         */
        client2.getBookMoreCategory(categoryLevel, isCategory, limit, offset, sort, isStatus, "Bearer $tokenBearer")
    else
        client2.getBookMoreCategoryWithPustaka(categoryLevel, pustakaId, isCategory, limit, offset, sort, isStatus, "Bearer $tokenBearer")

    suspend fun getBookOwnerCollection(bookId: String?, limit: Int, offset: Int) = client2.getBookOwnerCollection(bookId, limit, offset, "Bearer $tokenBearer")

    suspend fun getBookQueueList(bookId: String?, userId:String?, limit: Int, offset: Int, status: String?) =
        client2.getBookQueueList(bookId, userId, limit, offset, status, "Bearer $tokenBearer")

    /**
     * userId is bound by name to the service's id parameter, and the remaining arguments follow by
     * position.
     */
    suspend fun getBookQueueShelf(userId: String?, limit: Int, offset: Int) = client2.getBookQueueShelf(id = userId, limit, offset, "Bearer $tokenBearer")

    suspend fun getBookReadingDurations(bookId: String?, limit: Int, offset: Int) =
        client2.getBookReadingDurations(bookId, limit, offset, "Bearer $tokenBearer")

    suspend fun getBookReadingProgress(bookId: String?) =
        client2.getBookReadingProgress(bookId, "Bearer $tokenBearer")

    /**
     * As in getBookQueueShelf, userId is passed by name as id before the positional paging
     * arguments.
     */
    suspend fun getBookRecommend(userId: String?, limit: Int, offset: Int) = client2.getBookRecommend(id = userId, limit, offset, "Bearer $tokenBearer")

    suspend fun getBookReviewShelf(limit: Int, offset: Int) = client2.getBookReviewShelf(limit, offset, "Bearer $tokenBearer")

    /**
     * The wrapper's name differs from the service method it calls, getEpustakaBorrow. Arguments
     * keep their order.
     */
    suspend fun getBorrowEpustakaList(memberId: String?, bookId: String?) =
        client2.getEpustakaBorrow(memberId, bookId, "Bearer $tokenBearer")

    suspend fun getBorrowerList(bookId: String?, limit: Int, offset: Int, sort: String?, readingNowStatus: Boolean?, countryName: String?) =
        client2.getBorrowerList(bookId, limit, offset, sort, readingNowStatus, countryName, "Bearer $tokenBearer")

    /**
     * Sends no token, and pages by page and size instead of the limit and offset used elsewhere.
     */
    suspend fun getDistrictList(countryName: String?, page: Int, size: Int, query: String?) =
        client2.getDistrictList(countryName, page, size, query)

    suspend fun getDonationBook(organizationID: String?, limit: Int, offset: Int, donationStatus: String?) =
        client2.getDonationBook(organizationID, limit, offset, donationStatus, "Bearer $tokenBearer")

    suspend fun getEPustakaNonMemberList(bookId: String?, sort: String?, limit: Int, offset: Int, query: String?) =
        client2.getEPustakaNonMemberList(bookId, sort, limit, offset, query, "Bearer $tokenBearer")

    /**
     * The token is the first argument here and bookId the second, the reverse of most calls in
     * this class.
     */
    suspend fun getEpustakaAvailable(bookId: String?) =
        client2.getEpustakaAvailable("Bearer $tokenBearer",  bookId)

    suspend fun getEpustakaDetail(id: String?) =
        client2.getEpustakaDetail(id, "Bearer $tokenBearer")

    suspend fun getEpustakaDonation(query: String?, limit: Int, offset: Int) =
        client2.getEpustakaDonationList(query, limit, offset, "Bearer $tokenBearer")

    suspend fun getEpustakaList(limit: Int, offset: Int, sort: String?, query: String?) =
        client2.getEpustakaList(limit, offset, sort, query, "Bearer $tokenBearer")

    suspend fun getFeeds(limit: Int, offset: Int) =
        client2.getFeeds(limit, offset, "Bearer $tokenBearer")

    suspend fun getFeedsActivity(userId: String?, limit: Int, offset: Int) =
        client2.getFeedsActivity(userId, limit, offset, "Bearer $tokenBearer")

    suspend fun getFeedsComments(activityId: String?, userId: String?) =
        client2.getFeedsComments(activityId, userId, "Bearer $tokenBearer")

    suspend fun getFeedsELibraryActivity(userId: String?, limit: Int, offset: Int) =
        client2.getFeedsELibraryActivity(userId, limit, offset, "Bearer $tokenBearer")

    /**
     * Forwards to getMemberELibraryList. status is an Int here, while the other status filters in
     * this class are Strings.
     */
    suspend fun getMemberListELibrary(sort: String?, limit: Int, offset: Int, status: Int, query: String?) =
        client2.getMemberELibraryList(sort, limit, offset, status, query, "Bearer $tokenBearer")

    suspend fun getMenuList() =
        client2.getMenuList("Bearer $tokenBearer")

    suspend fun getMultimediaDetail(
        multimediaType: String?,
        multimediaId: String?,
        categoryName: String?
    ) =
        client2.getMultimediaDetail(
            multimediaType,
            multimediaId,
            categoryName,
            "Bearer $tokenBearer"
        )

    /**
     * The service takes category first, so the caller's last argument moves to the front. For
     * example, (r, s, 10, 0, c) is sent as (c, r, s, 10, 0, token).
     */
    suspend fun getMultimediaHistoryList(
        randomIds: String?,
        sortedBy: String?,
        limit: Int,
        offset: Int,
        category: String?
    ) =
        client2.getMultimediaHistoryList(
            category,
            randomIds,
            sortedBy,
            limit,
            offset,
            "Bearer $tokenBearer"
        )

    /**
     * Named arguments map multimediaType onto the service's sortedBy and pustakaId onto
     * pustakaIdAsli. The caller's type value therefore reaches the server as the sort value.
     */
    suspend fun getMultimediaList(
        multimediaType: String?,
        categoryName: String?,
        limit: Int,
        offset: Int,
        query: String?,
        pustakaId: String?
    ) =
        client2.getMultimediaList(
            category = categoryName,
            sortedBy = multimediaType,
            limit = limit,
            offset = offset,
            query = query,
            pustakaIdAsli = pustakaId,
            bearerToken = "Bearer $tokenBearer"
        )

    suspend fun getNewsDetail(articleId: String?, userProfileId: String?) =
        client2.getNewsDetail(articleId, userProfileId, "Bearer $tokenBearer")

    suspend fun getNewsHistoryList(category: String?, randomIds: String?, limit: Int, offset: Int) =
        client2.getNewsHistoryList(category, randomIds, limit, offset, "Bearer $tokenBearer")

    suspend fun getNewsList(articleType: String?, categoryName: String?, limit: Int, offset: Int, query: String?) =
        client2.getNewsList(articleType, categoryName, limit, offset, query, "Bearer $tokenBearer")

    /**
     * The token leads, followed by limit, offset and daysRange in the caller's order.
     */
    suspend fun getNotifications(limit:Int, offset: Int, daysRange: Int) =
        client2.getNotifications("Bearer $tokenBearer", limit, offset, daysRange)

    suspend fun getOrderBoxDetail(userReferralId: String?, limit: Int, offset: Int, sortedBy: String?) =
        client2.getOrderBoxDetail(
            userReferralId,
            limit,
            offset,
            sortedBy,
            "Bearer $tokenBearer"
        )

    suspend fun getOrderBoxList(limit: Int, offset: Int, sortedBy: String?, query: String?) =
        client2.getOrderBoxList(limit, offset, sortedBy, query, "Bearer $tokenBearer")

    suspend fun getOrderInvoice(orderBoxId: String?) =
        client2.getOrderInvoice(orderBoxId, "Bearer $tokenBearer")

    /**
     * Takes no arguments besides the token, as do getPaymentMethod, hasEpustaka, getMenuList and
     * eResourcePerpusnas.
     */
    suspend fun getOrganizationList() = client2.getOrganizationList("Bearer $tokenBearer")

    suspend fun getPaymentMethod() = client2.getPaymentMethod("Bearer $tokenBearer")

    suspend fun getQrCheckStatus(qrKey: String?, memberId: String?, bookId: String?) =
        client2.getQrCheckStatus(qrKey, memberId, bookId, "Bearer $tokenBearer")

    /**
     * Forwards to getReviewRatingList. The detail variant below forwards to getReviewRatingDetail
     * with the same paging.
     */
    suspend fun getReviewAndRatingBook(bookID: String?, limit: Int, offset: Int) =
        client2.getReviewRatingList(bookID, limit, offset, "Bearer $tokenBearer")

    suspend fun getReviewAndRatingDetailBook(reviewID: String?, limit: Int, offset: Int) =
        client2.getReviewRatingDetail(reviewID, limit, offset, "Bearer $tokenBearer")

    /**
     * userId is passed by name as id, and sort is forwarded after the paging values.
     */
    suspend fun getShelfDonationList(userId: String?, limit: Int, offset: Int, sort: String?) =
        client2.getShelfDonationList(id = userId, limit, offset, sort, "Bearer $tokenBearer")

    /**
     * Both bookId and userId are passed by name (the latter as id), and the rest follow by
     * position.
     */
    suspend fun getShelfDonationListByUser(bookId:String?,userId: String?, limit: Int, offset: Int, sort: String?) =
        client2.getShelfDonationListByUser(bookId = bookId, id = userId, limit, offset, sort, "Bearer $tokenBearer")

    suspend fun getUserFollowerList(user: String?, userProfileId: String?, limit: Int, offset: Int, query: String?) =
        client2.getUserFollowerList(user, userProfileId, limit, offset, query, "Bearer $tokenBearer")

    suspend fun getUserFollowingList(user: String?, userProfileId: String?, limit: Int, offset: Int, query: String?) =
        client2.getUserFollowingList(user, userProfileId, limit, offset, query, "Bearer $tokenBearer")

    suspend fun getUserSuggestFriendList(userId: String?, limit: Int, offset: Int, query: String?) =
        client2.getUserSuggestFriendList(userId, limit, offset, query, "Bearer $tokenBearer")

    suspend fun hasEpustaka() = client2.hasEpustaka("Bearer $tokenBearer")

    suspend fun joinMemberEpustaka(json: JsonObject?) =
        client2.joinMemberEpustaka(json, "Bearer $tokenBearer")

    suspend fun likeFeeds(json: JsonObject?) =
        client2.likeFeeds(json, "Bearer $tokenBearer")

    /**
     * Sent without a token, like checkAccount, so it does not rely on the value read in init.
     */
    suspend fun loginSwitch(json: JsonObject?) =
        client2.loginSwitch(json)

    suspend fun multimediaCategoryList(limit: Int, offset: Int, categoryFlag: String?) =
        client2.multimediaCategoryList(limit, offset, categoryFlag, "Bearer $tokenBearer")

    suspend fun newsCategoryList(limit: Int, offset: Int, categoryFlag: String?) =
        client2.newsCategoryList(limit, offset, categoryFlag, "Bearer $tokenBearer")

    suspend fun postActivity(json: JsonObject?) =
        client2.postActivity(json, "Bearer $tokenBearer")

    suspend fun proofOfPayment(json: JsonObject?) =
        client2.proofOfPayment(json, "Bearer $tokenBearer")

    suspend fun quickResponseInfo(qrKey: String?) =
        client2.quickResponseInfo(qrKey, "Bearer $tokenBearer")

    suspend fun reportComment(json: JsonObject?) =
        client2.reportComment(json, "Bearer $tokenBearer")

    suspend fun reportFeedsComment(json: JsonObject?) =
        client2.reportFeedsComment(json, "Bearer $tokenBearer")

    suspend fun reportReviewAndRatingBook(json: JsonObject?) =
        client2.reportReviewAndRatingBook(json, "Bearer $tokenBearer")

    suspend fun saveBookReadingProgress(json: JsonObject?) =
        client2.saveBookReadingProgress(json, "Bearer $tokenBearer")

    suspend fun saveBookmarks(json: JsonObject?) =
        client2.saveBookmarks(json, "Bearer $tokenBearer")

    suspend fun saveHighlight(json: JsonObject?) =
        client2.saveHighlight(json, "Bearer $tokenBearer")

    suspend fun searchBook(query: String?, limit: Int, offset: Int) =
        client2.searchBook(query, limit, offset, "Bearer $tokenBearer")

    /**
     * The service wants the query first, so userId moves behind the paging values. For example,
     * (u, q, 10, 0, true) is sent as (q, 10, 0, u, true, token).
     */
    suspend fun searchBookFilter(userId: String?, query: String?, limit: Int, offset: Int, readingNowStatus: Boolean) =
        client2.searchBookFilter(query, limit, offset, userId, readingNowStatus, "Bearer $tokenBearer")

    suspend fun searchUser(user: String?, limit: Int, offset: Int) =
        client2.searchUser(user, limit, offset, "Bearer $tokenBearer")

    suspend fun sendContentForRecommendations(json: JsonObject?) =
        client2.sendContentForRecommendations(json, "Bearer $tokenBearer")

    /**
     * The token is the first argument and the JSON body second, the same order used by session,
     * updateFcmToken and verificationRequestMember.
     */
    suspend fun sendSchoolJoinRequest(json: JsonObject?) =
        client2.sendSchoolJoinRequest("Bearer $tokenBearer", json)

    suspend fun session(json: JsonObject?) =
        client2.session("Bearer $tokenBearer", json)

    suspend fun shelfBorrowBook(userId: String?, limit: Int, offset: Int) =
        client2.shelfBorrowBook(userId, limit, offset, "Bearer $tokenBearer")

    suspend fun shelfHistoryBook(bookId: String?, userId: String?, limit: Int, offset: Int) =
        client2.shelfHistoryBook(bookId, userId, limit, offset, "Bearer $tokenBearer")

    suspend fun shelfReturnBook(json: JsonObject?) =
        client2.shelfReturnBook(json, "Bearer $tokenBearer")

    suspend fun unLikeFeeds(json: JsonObject?) =
        client2.unLikeFeeds(json, "Bearer $tokenBearer")

    suspend fun unblockUser(json: JsonObject?) =
        client2.unblockUser(json, "Bearer $tokenBearer")

    suspend fun updateFcmToken(json: JsonObject?) =
        client2.updateFcmToken("Bearer $tokenBearer", json)

    suspend fun updateIsReadNotification(json: JsonObject?) =
        client2.updateIsReadNotification(json, "Bearer $tokenBearer")

    /**
     * Goes to client2 with only the url and body and no token, so this upload does not use the
     * stored credential.
     */
    suspend fun uploadFile(
        url: String?,
        body: RequestBody?
    ) = client2.uploadFile(url, body)

    /**
     * Uses client, like downloadUrl, and passes the token after the two name arguments.
     */
    suspend fun uploadUrl(
        bookTitle: String?,
        fileName: String?
    ) =
        client.uploadUrl(bookTitle, fileName, "Bearer $tokenBearer")

    suspend fun verificationRequestMember(json: JsonObject?) =
        client2.verificationRequestMember("Bearer $tokenBearer", json)
    /**
     * Arguments reach the service in the caller's order, with the token appended last.
     */
    suspend fun searchMultimedia(
        multimediaType: String?,
        query: String?,
        limit: Int,
        offset: Int,
        categoryName: String?
    ) =
        client2.searchMultimedia(
            multimediaType,
            query,
            limit,
            offset,
            categoryName,
            "Bearer $tokenBearer"
        )

    /**
     * Overloads the earlier getEPustakaNonMemberList by adding countryName before the token.
     * Kotlin picks between them by argument count: five arguments select the first and six select
     * this one.
     */
    suspend fun getEPustakaNonMemberList(bookId: String?,sort: String?,limit: Int, offset: Int, query: String?, countryName: String?) =
        client2.getEPustakaNonMemberList(bookId,sort, limit, offset, query, countryName, "Bearer $tokenBearer")
}
