/*
 * Holds one news-category filter option: an id, a name that outside code can read but not
 * reassign, and a toggleable select flag.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseModel
import java.io.Serializable

class FilterNewsModel(val categoryId:String ?= null, categoryName:String ?= null, var select:Boolean) :BaseModel,
    Serializable {

    var categoryName:String ?= categoryName
        private set

    override fun getType(): Int= -1
}
