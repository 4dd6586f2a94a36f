/*
 * Holds one book's data as read from JSON, with each key set by @SerializedName, alongside fields
 * the device sets itself, such as savedBook, isDownloaded and the progress counters, which have no
 * JSON key. The nested rating and organization types and the e-library model are Serializable too,
 * so a whole book can be passed around as one object.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Many non-null numbers default to -1, so -1 means the value was not given. Nullable counts
 * default to 0 and flags to false instead. The private fields still take their JSON values but
 * cannot be read outside this class. relatedBooks nests this same type, so a related book can
 * carry its own list in turn.
 */
data class BookModel(
    @SerializedName("citation_count") val citationCount: Int? = 0,
    @SerializedName("citation_user_count") val citationUserCount: Int? = 0,
    @SerializedName("author_name") val authorName: String? = null,
    @SerializedName("book_author") var bookAuthor: String? = null,
    @SerializedName("available_qty") val availableQty: Int = -1,
    @SerializedName("total_qty") private val totalQty: Int = 0,
    @SerializedName("book_id") val bookId: String? = null,
    @SerializedName("book_page") var lastPage: Int = -1,
    @SerializedName("book_title") var bookTitle: String? = null,
    @SerializedName("borrow_date") val borrowDate: String? = null,
    @SerializedName("cover_url") var coverUrl: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("share_url") val shareUrl: String? = null,
    @SerializedName("using_drm") val usingDrm: Boolean? = false,
    @SerializedName("borrow_end_date") val borrowEndDate: String? = null,
    @SerializedName("percentage_read") private val percentageRead: Int = -1,
    @SerializedName("reading_progress") val readingProgres: ReadingProgress? = null,
    @SerializedName("time_left") private val timeLeft: Int? = -1,
    @SerializedName("url_file") val urlFile: String? = null,
    @SerializedName("avg_rating") val avgRating: Float? = 0f,
    @SerializedName("queue_count") val queueCount: Int = -1,
    @SerializedName("has_rating") val hasRating: Boolean? = false,
    @SerializedName("rating_id") val ratingId: String? = null,
    @SerializedName("rating_level") val ratingLevel: Float = -1f,
    @SerializedName("rating_comment") val ratingComment: String? = null,
    @SerializedName("user_rating") val userRating: UserRating? = null,
    @SerializedName("related_books") val relatedBooks: List<BookModel>? = null,
    @SerializedName("file_ext") val fileExt: String? = null,
    @SerializedName("borrow_key") val borrowKey: String? = null,
    @SerializedName("file_size_info") val fileSizeInfo: String? = null,
    @SerializedName("book_description") val bookDescription: String? = null,
    @SerializedName("book_isbn") val bookIsbn: String? = null,
    @SerializedName("epustaka_id") var epustakaId: String? = null,
    @SerializedName("ilibrary_id") private val ilibraryId: String? = null,
    @SerializedName("epustaka") val epustaka: EpustakaModel.Data? = null,
    @SerializedName("publish_date") val publishDate: String? = null,
    @SerializedName("category_id") private val categoryId: String? = null,
    @SerializedName("category_name") val categoryName: String? = null,
    @SerializedName("all_user_borrow_count") val allUserBorrowCount: Int = -1,
    @SerializedName("all_qty") val allQty: Int = -1,
    @SerializedName("active_borrow_count") val activeBorrowCount: Int = -1,
    @SerializedName("message") val message: String? = null,
    @SerializedName("discount_amount") private val discountAmount: Int = -1,
    @SerializedName("discount_percentage") private val discountPercentage: Int = -1,
    @SerializedName("price") var price: Int = -1,
    var savedBook: Boolean = false,
    @SerializedName("catalog_info") val catalogInfo: OrganizationName? = null,
    @SerializedName("epustaka_catalog_id") val epustakaCatalogId: String? = null,
    @SerializedName("authors") var authors: String? = null,
    val isDownloaded: Int? = null,
    var percentageProgress: Int? = null,
    val lastProgress: ReadingProgress? = null,
    var downloadProgress: Int? = null,
    val eLibraryId: String? = null


) : Serializable, BaseModel {
    // Every book reports -1 as its BaseModel type, whatever its content.
    override fun getType(): Int = -1

    // The shelf kept on the device hands the e-library as eLibraryId; readers of the book take it
    // as epustakaId, the same e-library.
    init {
        // The copy only fills a missing value, so an epustakaId that is already set wins. For
        // example, epustakaId null with eLibraryId "x" gives "x", while "y" and "x" keep "y". It
        // runs once per construction, so a later assignment to epustakaId is not linked back to
        // eLibraryId.
        if (epustakaId == null) epustakaId = eLibraryId
    }

    // Carries the same rating id, level and comment that BookModel also holds as flat keys, so a
    // book can hold its rating either way. The level stays -1 when none is given.
    data class UserRating(
        @SerializedName("id") val ratingId: String? = null,
        @SerializedName("rating_level") val ratingLevel: Float = -1f,
        @SerializedName("rating_comment") val ratingComment: String? = null
    ) : Serializable

    // Unwraps the single organization_name key from the catalog_info object.
    data class OrganizationName(
        @SerializedName("organization_name") val organizationName: String? = null
    ) : Serializable
}
