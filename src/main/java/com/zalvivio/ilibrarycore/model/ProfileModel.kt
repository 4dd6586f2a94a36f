/*
 * Deserializes one user's profile from the response's data object into Data, which also serves as
 * the row type of user lists. Nested Organization, Role and Grade objects come alongside flat
 * copies of the same facts (role_code, grade_name, organization_category), and the code here does
 * not reconcile the two. Fields the user can edit or act on are vars, so screens change the object
 * they hold instead of copying it.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName
import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.BaseModel
import java.io.Serializable

/**
 * A user's profile: who they are, where they belong (organization, school, grade, e-libraries),
 * their role and how they relate to the signed-in user (follow, block).
 */
data class ProfileModel(
    @SerializedName("data") val data: Data = Data()
) : BaseJsonApi(), Serializable {

    /**
     * Also the row of user lists (followers, borrowers, members to add); followed, followId,
     * isFollowed and userIsChecked change on the device as the user acts on a row.
     */
    data class Data(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("phone") var phone: String? = null,
        @SerializedName("address") var address: String? = null,
        @SerializedName("bio") var bio: String? = null,
        @SerializedName("gender") var gender: String? = null,
        @SerializedName("avatar_url") val avatarUrl: String? = null,
        @SerializedName("district_id") var districtId: String? = null,
        @SerializedName("district_name") var districtName: String? = null,
        @SerializedName("follower") val follower: Int? = null,
        @SerializedName("following") val following: Int? = null,
        @SerializedName("followed") var followed: Boolean = false,
        @SerializedName("follow_id") var followId: String? = null,
        @SerializedName("is_blocked") val isBlocked: Boolean = false,
        @SerializedName("is_member") val isMember: Boolean = false,
        @SerializedName("organization") val organization: Organization? = null,
        @SerializedName("organization_category") val organizationCategory: String? = null,
        @SerializedName("school") val school: Organization? = null,
        @SerializedName("school_name") val schoolName: String? = null,
        @SerializedName("role") val role: Role? = null,
        @SerializedName("role_code") val roleCode: Int? = null,
        @SerializedName("grade") val grade: Grade? = null,
        @SerializedName("grade_name") val gradeName: String? = null,
        @SerializedName("grade_level") val gradeLevel: Int? = null,
        @SerializedName("borrower_type") val borrowerType: String? = null,
        @SerializedName("copy") val copy: Int? = null,
        @SerializedName("epustaka") val epustaka: List<EpustakaModel.Data>? = null,
        @SerializedName("user_is_checked") var userIsChecked: Boolean = false
    ) : BaseModel, Serializable {
        // Reports -1, like the other list rows in this package.
        override fun getType(): Int = -1

        /** The same flag as followed, under the name some screens use. */
        var isFollowed: Boolean
            get() = followed
            // A var named isFollowed gets the JVM setter name setFollowed, which would clash with
            // the setter of followed; renaming it to setIsFollowed lets both exist.
            @JvmName("setIsFollowed") set(value) {
                // With no backing field this property is skipped by Gson; reading and writing go
                // through followed alone.
                followed = value
            }
    }

    /**
     * Used for both organization and school, so a school reuses organizationName and logoUrl;
     * isDefault is a nullable Boolean, null when absent.
     */
    data class Organization(
        @SerializedName("id") val id: String? = null,
        @SerializedName("organization_name") val organizationName: String? = null,
        @SerializedName("organization_category") val organizationCategory: String? = null,
        @SerializedName("logo_url") val logoUrl: String? = null,
        @SerializedName("is_default") val isDefault: Boolean? = null
    ) : Serializable

    /**
     * Holds only a role code; roleCode on Data carries the same key flat.
     */
    data class Role(
        @SerializedName("role_code") val roleCode: Int? = null
    ) : Serializable

    /**
     * Holds only a grade name; gradeName on Data carries the same key flat.
     */
    data class Grade(
        @SerializedName("grade_name") val gradeName: String? = null
    ) : Serializable
}
