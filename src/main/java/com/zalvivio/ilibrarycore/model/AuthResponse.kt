/*
 * Holds the result of an authentication call, with the values Gson maps from JSON. Under "data" is
 * a Data object with tokens and account fields, and under "error" is an Error object with status,
 * code and message; either may be null. Every constructor parameter has a default, so Kotlin also
 * emits a no-argument constructor for these classes. All three classes define value equality by
 * hand over all their fields.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName

/**
 * Nothing here makes data and error exclusive, so a body with both keys or with neither leaves
 * both set or both null.
 */
class AuthResponse(
    @SerializedName("data") val data: Data? = null,
    @SerializedName("error") val error: Error? = null
) {

    /**
     * Token and account fields. The private ones feed equals, hashCode and toString but have no
     * getter, so reading roles, name, verified or expiredAt from outside needs them made public.
     */
    class Data(
        @SerializedName("access_token") val accessToken: String? = null,
        @SerializedName("refresh_token") val refreshToken: String? = null,
        @SerializedName("roles") private val roles: List<String>? = null,
        @SerializedName("name") private val name: String? = null,
        @SerializedName("verified") private val verified: Boolean? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("expired_at") private val expiredAt: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("organization_id") val organizationId: String? = null
    ) {

        /**
         * Compares all ten fields and returns false on the first mismatch. The roles field
         * compares as a list, element by element in order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (accessToken != other.accessToken) return false
            if (refreshToken != other.refreshToken) return false
            if (roles != other.roles) return false
            if (name != other.name) return false
            if (verified != other.verified) return false
            if (id != other.id) return false
            if (expiredAt != other.expiredAt) return false
            if (email != other.email) return false
            if (message != other.message) return false
            if (organizationId != other.organizationId) return false
            return true
        }

        /**
         * Uses the same ten fields in the same order, with nulls counting as 0, so objects that
         * are equal under equals hash alike.
         */
        override fun hashCode(): Int {
            var h = 0
            h = 31 * h + (accessToken?.hashCode() ?: 0)
            h = 31 * h + (refreshToken?.hashCode() ?: 0)
            h = 31 * h + (roles?.hashCode() ?: 0)
            h = 31 * h + (name?.hashCode() ?: 0)
            h = 31 * h + (verified?.hashCode() ?: 0)
            h = 31 * h + (id?.hashCode() ?: 0)
            h = 31 * h + (expiredAt?.hashCode() ?: 0)
            h = 31 * h + (email?.hashCode() ?: 0)
            h = 31 * h + (message?.hashCode() ?: 0)
            h = 31 * h + (organizationId?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return "Data(accessToken=$accessToken, refreshToken=$refreshToken, roles=$roles, name=$name, verified=$verified, id=$id, expiredAt=$expiredAt, email=$email, message=$message, organizationId=$organizationId)"
        }
    }

    class Error(
        @SerializedName("status") val status: Int? = null,
        @SerializedName("code") val code: String? = null,
        @SerializedName("message") val message: String? = null
    ) {
        /**
         * Status compares by boxed Int value, so two errors both holding 401 are equal even if the
         * boxes differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            if (status != other.status) return false
            if (code != other.code) return false
            if (message != other.message) return false
            return true
        }

        /**
         * Example: status 401 with code and message null gives 401, then 401*31 = 12431, then
         * 12431*31 = 385361.
         */
        override fun hashCode(): Int {
            var h = 0
            h = 31 * h + (status?.hashCode() ?: 0)
            h = 31 * h + (code?.hashCode() ?: 0)
            h = 31 * h + (message?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return "Error(status=$status, code=$code, message=$message)"
        }
    }

    /**
     * Delegates to the nested equals methods. Two responses match only when both their data parts
     * and their error parts match, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthResponse) return false
        if (data != other.data) return false
        if (error != other.error) return false
        return true
    }

    /**
     * Combines the two nested hashes in the same order as equals, with a missing part counting as
     * 0.
     */
    override fun hashCode(): Int {
        var h = 0
        h = 31 * h + (data?.hashCode() ?: 0)
        h = 31 * h + (error?.hashCode() ?: 0)
        return h
    }

    override fun toString(): String {
        return "AuthResponse(data=$data, error=$error)"
    }
}
