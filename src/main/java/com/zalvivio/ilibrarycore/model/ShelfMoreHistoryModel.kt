/*
 * Groups four row types, one per content kind, that share the same three nullable fields but stay
 * distinct classes.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseModel
import java.io.Serializable

/**
 * Rows of the shelf's "more history" list, one kind per content type: a cover, a title and the
 * date the item was accessed or borrowed.
 */
class ShelfMoreHistoryModel {

    /**
     * Because these are separate types, a News and a Book with equal fields are not equal.
     */
    data class News(val cover: String?, val title: String?, val date: String?) : BaseModel, Serializable {
        override fun getType(): Int = -1
    }

    /**
     * All four kinds report -1 to BaseModel.
     */
    data class Book(val cover: String?, val title: String?, val date: String?) : BaseModel, Serializable {
        override fun getType(): Int = -1
    }

    data class Audio(val cover: String?, val title: String?, val date: String?) : BaseModel, Serializable {
        override fun getType(): Int = -1
    }

    data class Video(val cover: String?, val title: String?, val date: String?) : BaseModel, Serializable {
        override fun getType(): Int = -1
    }
}
