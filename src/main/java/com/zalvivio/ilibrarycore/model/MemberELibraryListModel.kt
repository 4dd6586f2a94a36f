/*
 * Maps a JSON response whose "data" key is a list of members, each with an id, membership id,
 * name, avatar URL, numeric role code, grade and school name. The outer object and each member are
 * Serializable, so the whole list can go through Java serialization. Each member also implements
 * BaseModel with a fixed getType. Equality and hashing compare the list element by element through
 * Data's own equals and hashCode.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MemberELibraryListModel : BaseJsonApi(), Serializable {
    @SerializedName("data")
    var data: List<Data>? = null
        private set

    class Data : BaseModel, Serializable {
        @SerializedName("avatar_url")
        var avatarUrl: String? = null
            private set

        @SerializedName("id")
        var id: String? = null
            private set

        @SerializedName("membership_id")
        var membershipId: String? = null
            private set

        @SerializedName("name")
        var name: String? = null
            private set

        /**
         * roleCode is a nullable Int, so a missing or null key leaves null rather than 0, and
         * callers must handle that case.
         */
        @SerializedName("role_code")
        var roleCode: Int? = null
            private set

        @SerializedName("grade_name")
        var gradeName: String? = null
            private set

        /**
         * schoolName has no getter; it only affects equality, hashing and toString.
         */
        @SerializedName("school_name")
        private var schoolName: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (avatarUrl != other.avatarUrl) return false
            if (id != other.id) return false
            if (membershipId != other.membershipId) return false
            if (name != other.name) return false
            if (roleCode != other.roleCode) return false
            if (gradeName != other.gradeName) return false
            if (schoolName != other.schoolName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = avatarUrl?.hashCode() ?: 0
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (membershipId?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (roleCode?.hashCode() ?: 0)
            result = 31 * result + (gradeName?.hashCode() ?: 0)
            result = 31 * result + (schoolName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Data(avatarUrl=$avatarUrl, id=$id, membershipId=$membershipId, name=$name, roleCode=$roleCode, gradeName=$gradeName, schoolName=$schoolName)"
        }

        /**
         * Returns -1 for every member, regardless of its field values.
         */
        override fun getType(): Int = -1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberELibraryListModel) return false

        if (data != other.data) return false

        return true
    }

    /**
     * A null list hashes to 0 while an empty list hashes to 1, and the two are not equal. A list's
     * hash combines each Data hash in order, so reordering the same members changes both the hash
     * and the equals result.
     */
    override fun hashCode(): Int = data?.hashCode() ?: 0

    override fun toString(): String {
        return "MemberELibraryListModel(data=$data)"
    }
}
