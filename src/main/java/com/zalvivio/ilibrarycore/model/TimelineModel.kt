/*
 * Deserializes one page of the activity feed into Data entries and picks each entry's view type
 * from its feedType string. An entry's payload sits in whichever of book, review, multimedia or
 * post the server fills, and the nested Book, Review, Multimedia, Post and RecommendationTarget
 * types hold those parts. getType reads only feedType and never checks that the matching payload
 * is present.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.BaseModel
import java.io.Serializable

/**
 * A page of the activity feed; meta.total counts all entries.
 */
data class TimelineModel(
    @SerializedName("data") val data: List<Data> = listOf()
) : BaseJsonApi(), Serializable {

    /**
     * One feed entry: who sent it (a user or a school, senderType), its kind (feedType) and what it
     * is about: a book, a review, an audio or video item or a post. hasLike and totalLike change
     * on the device when the user likes or unlikes it. The book is a full BookModel, as the
     * timeline hands it on to BookDetailAct under "book".
     */
    data class Data(
        @SerializedName("id") val id: String? = null,
        @SerializedName("feed_type") val feedType: String? = null,
        @SerializedName("sender_type") val senderType: String? = null,
        @SerializedName("sender") val sender: Comment.Sender? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("created_at") val createdAt: String? = null,
        @SerializedName("has_like") var hasLike: Boolean = false,
        @SerializedName("has_comment") val hasComment: Boolean = false,
        @SerializedName("total_like") var totalLike: Int? = null,
        @SerializedName("total_comment") val totalComment: Int? = null,
        @SerializedName("share_link") val shareLink: String? = null,
        @SerializedName("book") val book: BookModel? = null,
        @SerializedName("review") val review: Review? = null,
        @SerializedName("multimedia") val multimedia: Multimedia? = null,
        @SerializedName("post") val post: Post? = null,
        @SerializedName("recommendation_target") val recommendationTarget: List<RecommendationTarget>? = null
    ) : BaseModel, Serializable {

        /** The feed's view type for this entry's kind. */
        override fun getType(): Int = when (feedType) {
            "BOOK_RECOMMENDATION" -> TYPE_BOOK_RECOMMENDATION
            "BOOK_REVIEW" -> TYPE_BOOK_REVIEW
            "ADD_BOOK" -> TYPE_ADD_BOOK
            "BOOK_BORROW" -> TYPE_BOOK_BORROW
            "VIDEO_CONTENT" -> TYPE_VIDEO
            "VIDEO_RECOMMENDATION" -> TYPE_VIDEO_RECOMMENDATION
            "AUDIO_CONTENT" -> TYPE_AUDIO
            "AUDIO_RECOMMENDATION" -> TYPE_AUDIO_RECOMMENDATION
            else -> TYPE_POST
        }

        /**
         * These are the values getType returns: for example feedType "BOOK_BORROW" gives 10, while
         * null or any string not listed there falls to TYPE_POST, which is 2.
         */
        companion object {
            /**
             * Returned for feedType "BOOK_RECOMMENDATION".
             */
            const val TYPE_BOOK_RECOMMENDATION = 1
            /**
             * The fallback for null and for every feedType the when does not match, so posts and
             * unknown kinds share one type.
             */
            const val TYPE_POST = 2
            /**
             * Returned for "BOOK_REVIEW".
             */
            const val TYPE_BOOK_REVIEW = 3
            /**
             * Returned for "VIDEO_CONTENT".
             */
            const val TYPE_VIDEO = 4
            /**
             * Returned for "AUDIO_CONTENT".
             */
            const val TYPE_AUDIO = 5
            /**
             * Returned for "ADD_BOOK".
             */
            const val TYPE_ADD_BOOK = 7
            /**
             * Returned for "VIDEO_RECOMMENDATION".
             */
            const val TYPE_VIDEO_RECOMMENDATION = 8
            /**
             * Returned for "AUDIO_RECOMMENDATION".
             */
            const val TYPE_AUDIO_RECOMMENDATION = 9
            /**
             * Returned for "BOOK_BORROW", the highest value here.
             */
            const val TYPE_BOOK_BORROW = 10
        }
    }

    /**
     * The slim book summary held by a Review, unlike the entry's own book, which is a full
     * BookModel.
     */
    data class Book(
        @SerializedName("id") val id: String? = null,
        @SerializedName("book_title") val bookTitle: String? = null,
        @SerializedName("authors") val authors: String? = null,
        @SerializedName("cover_url") val coverUrl: String? = null,
        @SerializedName("avg_rating") val avgRating: Float? = null
    ) : Serializable

    /**
     * A review shown in the feed: its text and the reviewed book, both nullable.
     */
    data class Review(
        @SerializedName("rating_comment") val ratingComment: String? = null,
        @SerializedName("book") val book: Book? = null
    ) : Serializable

    /** mediaDuration is in seconds. */
    data class Multimedia(
        @SerializedName("id") val id: String? = null,
        @SerializedName("media_title") val mediaTitle: String? = null,
        @SerializedName("media_thumbnail_url") val mediaThumbnailUrl: String? = null,
        @SerializedName("media_duration") val mediaDuration: Int? = null
    ) : Serializable

    /**
     * A post's image and text; this message is separate from the entry's own message.
     */
    data class Post(
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("message") val message: String? = null
    ) : Serializable

    /**
     * One target of a recommendation, by id and name; an entry can have several.
     */
    data class RecommendationTarget(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null
    ) : Serializable
}
