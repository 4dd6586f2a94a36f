/*
 * Defines, inside an outer class, a Data type for multimedia category filter entries. Each entry
 * holds an id, a type string, an Attributes object and a select flag. Attributes holds a category
 * name and description, a school id, an active flag and two timestamps. Only attributes, select
 * and categoryName can be read from outside; every other field is private and shows up only in
 * toString, equals and hashCode. Equality cascades from Data into Attributes, so two entries match
 * only when every attribute and the select flag match.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Has no state of its own and only serves as the namespace for Data.
 */
class FilterMultimediaModel {
    class Data : BaseModel, Serializable {
        @SerializedName("attributes")
        var attributes:Attributes ?= null
            private set

        @SerializedName("id")
        private var id:String ?= null

        /**
         * The property is private, so Kotlin generates no getter for it, and getType() below
         * refers only to the BaseModel override.
         */
        @SerializedName("type")
        private var type:String ?= null

        /**
         * Takes part in equals and hashCode, so toggling it changes the entry's hash.
         */
        @SerializedName("select")
        var select = false

        /**
         * Returns -1 for every entry, independent of the type string.
         */
        override fun getType(): Int = -1

        class Attributes : Serializable {
            @SerializedName("created_at")
            private var createdAt:String ?= null

            @SerializedName("updated_at")
            private var updatedAt:String?= null

            @SerializedName("is_active")
            private var isActive:Boolean?= null

            @SerializedName("school_id")
            private var schoolId:String?= null

            /**
             * The only Attributes field with a public getter.
             */
            @SerializedName("category_name")
            var categoryName:String ?= null
                private set

            @SerializedName("category_description")
            private var categoryDescription:String ?= null

            override fun toString(): String {
                return "Attributes(categoryDescription=$categoryDescription, categoryName=$categoryName, createdAt=$createdAt, isActive=$isActive, schoolId=$schoolId, updatedAt=$updatedAt)"
            }

            override fun equals(other: Any?): Boolean {
                if(this === other) return true
                if(other !is Attributes) return false
                if(this.categoryDescription != other.categoryDescription) return false
                if(this.categoryName != other.categoryName) return false
                if(this.createdAt != other.createdAt) return false
                if(this.isActive != other.isActive) return false
                if(this.schoolId != other.schoolId) return false
                if(this.updatedAt != other.updatedAt) return false

                return true
            }

            override fun hashCode(): Int {
                // Each field goes through Kotlin's null-safe hashCode. isActive gives 0 for null,
                // 1231 for true and 1237 for false, so its three states hash apart.
                var result = categoryDescription.hashCode()
                result = 31 * result + categoryName.hashCode()
                result = 31 * result + createdAt.hashCode()
                result = 31 * result + isActive.hashCode()
                result = 31 * result + schoolId.hashCode()
                result = 31 * result + updatedAt.hashCode()
                return result
            }
        }

        override fun toString(): String {
            return "Data(attributes=$attributes, id=$id, type=$type, select=$select)"
        }

        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is Data) return false
            if(this.attributes != other.attributes) return false
            if(this.id != other.id) return false
            if(this.type != other.type) return false
            if(this.select != other.select) return false

            return true
        }

        override fun hashCode(): Int {
            // A null attributes gives 0; otherwise the value is the Attributes hash above.
            var result = attributes.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + select.hashCode()
            return result
        }
    }
}
