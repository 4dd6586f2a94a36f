/*
 * Maps one media item from JSON: identifiers, title, description, file and thumbnail URLs,
 * duration, playback-progress values, a nested "epustaka" object and a list of related items of
 * the same type. Setters are private, and several fields have no getter at all, so those values
 * leave the object only through equals, hashCode and toString. Equality and hashing take in every
 * field, including the related list, whose nested MediaModels are compared and hashed element by
 * element. getType fulfils the BaseModel interface with a fixed value.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * BaseModel is named without a constructor call, so it is an interface. Java serialization of an
 * instance also needs the elements of related_media and the epustaka value to be serializable at
 * runtime.
 */
class MediaModel : BaseModel, Serializable {
    @SerializedName("created_at")
    var createdAt: String? = null
        private set

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("collection_id")
    var collectionId: String? = null
        private set

    @SerializedName("media_duration")
    var mediaDuration: Int? = null
        private set

    /**
     * hasComment and progress are non-null, with initial values false and 0. When the JSON key is
     * missing, they keep those values as long as the instance is built through the no-argument
     * constructor.
     */
    @SerializedName("has_comment")
    var hasComment: Boolean = false
        private set

    @SerializedName("media_thumbnail_url")
    var mediaThumbnailUrl: String? = null
        private set

    @SerializedName("epustaka_collection_id")
    var epustakaCollectionId: String? = null
        private set

    @SerializedName("epustaka_id")
    var epustakaId: String? = null
        private set

    @SerializedName("media_title")
    var mediaTitle: String? = null
        private set

    @SerializedName("media_file_url")
    var mediaFileUrl: String? = null
        private set

    @SerializedName("media_description")
    var mediaDescription: String? = null
        private set

    @SerializedName("media_extension")
    var mediaExtension: String? = null
        private set

    /**
     * updatedAt, bookTitle, usingDrm, shareUrl and the three play-progress fields have no public
     * getter. They only feed equality, hashing and toString.
     */
    @SerializedName("updated_at")
    private var updatedAt: String? = null

    @SerializedName("author_name")
    var authorName: String? = null
        private set

    @SerializedName("book_title")
    private var bookTitle: String? = null

    @SerializedName("category_name")
    var categoryName: String? = null
        private set

    /**
     * usingDrm is typed as a String, not a Boolean, so the server's text is kept exactly as sent.
     */
    @SerializedName("using_drm")
    private var usingDrm: String? = null

    @SerializedName("progress")
    var progress: Long = 0
        private set

    @SerializedName("media_max_progress_play")
    private var mediaMaxProgressPlay: Long? = null

    @SerializedName("media_current_progress_play")
    private var mediaCurrentProgressPlay: Long? = null

    @SerializedName("media_current_window_play")
    private var mediaCurrentWindowPlay: Int? = null

    /**
     * related_media nests the same type, so equals and hashCode recurse into each element, and
     * their cost grows with the size and depth of that nesting.
     */
    @SerializedName("related_media")
    var related_media: List<MediaModel>? = null
        private set

    /**
     * Equality and hashing of this field depend on EpustakaModel.Data's own equals and hashCode.
     */
    @SerializedName("epustaka")
    var epustaka: EpustakaModel.Data? = null
        private set

    @SerializedName("share_url")
    private var shareUrl: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaModel) return false

        if (createdAt != other.createdAt) return false
        if (id != other.id) return false
        if (collectionId != other.collectionId) return false
        if (mediaDuration != other.mediaDuration) return false
        if (mediaThumbnailUrl != other.mediaThumbnailUrl) return false
        if (epustakaCollectionId != other.epustakaCollectionId) return false
        if (epustakaId != other.epustakaId) return false
        if (mediaTitle != other.mediaTitle) return false
        if (mediaFileUrl != other.mediaFileUrl) return false
        if (mediaDescription != other.mediaDescription) return false
        if (mediaExtension != other.mediaExtension) return false
        if (updatedAt != other.updatedAt) return false
        if (authorName != other.authorName) return false
        if (bookTitle != other.bookTitle) return false
        if (categoryName != other.categoryName) return false
        if (usingDrm != other.usingDrm) return false
        if (progress != other.progress) return false
        if (related_media != other.related_media) return false
        if (mediaCurrentProgressPlay != other.mediaCurrentProgressPlay) return false
        if (mediaCurrentWindowPlay != other.mediaCurrentWindowPlay) return false
        if (mediaMaxProgressPlay != other.mediaMaxProgressPlay) return false
        if (hasComment != other.hasComment) return false
        if (shareUrl != other.shareUrl) return false
        if (epustaka != other.epustaka) return false

        return true
    }

    override fun hashCode(): Int {
        var result = createdAt?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (collectionId?.hashCode() ?: 0)
        result = 31 * result + (mediaDuration?.hashCode() ?: 0)
        result = 31 * result + (mediaThumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (epustakaCollectionId?.hashCode() ?: 0)
        result = 31 * result + (epustakaId?.hashCode() ?: 0)
        result = 31 * result + (mediaTitle?.hashCode() ?: 0)
        result = 31 * result + (mediaFileUrl?.hashCode() ?: 0)
        result = 31 * result + (mediaDescription?.hashCode() ?: 0)
        result = 31 * result + (mediaExtension?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (authorName?.hashCode() ?: 0)
        result = 31 * result + (bookTitle?.hashCode() ?: 0)
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (usingDrm?.hashCode() ?: 0)
        // Long.hashCode folds the high 32 bits into the low 32. Progress 5 gives 5, while progress
        // 4294967296 (2^32) gives 1.
        result = 31 * result + progress.hashCode()
        result = 31 * result + (related_media?.hashCode() ?: 0)
        result = 31 * result + (mediaCurrentProgressPlay?.hashCode() ?: 0)
        result = 31 * result + (mediaCurrentWindowPlay?.hashCode() ?: 0)
        result = 31 * result + (mediaMaxProgressPlay?.hashCode() ?: 0)
        // Boolean hashes as 1231 for true and 1237 for false, so hasComment always adds a nonzero
        // term before the multiply by 31.
        result = 31 * result + hasComment.hashCode()
        result = 31 * result + (shareUrl?.hashCode() ?: 0)
        result = 31 * result + (epustaka?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MediaModel(createdAt=$createdAt, id=$id, collectionId=$collectionId, mediaDuration=$mediaDuration, mediaThumbnailUrl=$mediaThumbnailUrl, epustakaCollectionId=$epustakaCollectionId, epustakaId=$epustakaId, mediaTitle=$mediaTitle, mediaFileUrl=$mediaFileUrl, mediaDescription=$mediaDescription, mediaExtension=$mediaExtension, updatedAt=$updatedAt, authorName=$authorName, bookTitle=$bookTitle, categoryName=$categoryName, usingDrm=$usingDrm, progress=$progress, related_media=$related_media, mediaCurrentProgressPlay=$mediaCurrentProgressPlay, mediaCurrentWindowPlay=$mediaCurrentWindowPlay, mediaMaxProgressPlay=$mediaMaxProgressPlay, hasComment=$hasComment, shareUrl=$shareUrl, epustaka=$epustaka)"
    }

    /**
     * Returns -1 for every instance; nothing in this class changes it.
     */
    override fun getType(): Int = -1
}
