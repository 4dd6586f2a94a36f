/*
 * Maps a login JSON response whose top-level "data" object carries an "id", a "type" and an
 * "attributes" object holding tokens, email, provider and verification fields. Setters are private
 * or absent, so values come only from deserialization by the SerializedName keys. Equality and
 * hashing follow the nesting: LoginModel compares its Data; Data compares its Attributes, id and
 * type; and Attributes compares all six of its own fields.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseJsonApi
import com.google.gson.annotations.SerializedName

class LoginModel : BaseJsonApi() {
    @SerializedName("data")
    var data: Data? = null
        private set

    class Data {
        @SerializedName("attributes")
        var attributes: Attributes? = null
            private set

        @SerializedName("id")
        var id: String? = null
            private set

        /**
         * type has no public accessor, so it is read only by equals, hashCode and toString.
         */
        @SerializedName("type")
        private var type: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (attributes != other.attributes) return false
            if (id != other.id) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = attributes?.hashCode() ?: 0
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Data(attributes=$attributes, id=$id, type=$type)"
        }

        class Attributes {
            @SerializedName("accessToken")
            var accessToken: String? = null
                private set

            @SerializedName("email")
            var email: String? = null
                private set

            /**
             * oauthKey and verified have no public accessor, but they still take part in equals
             * and hashCode. Two logins that differ only in these fields are therefore unequal.
             */
            @SerializedName("oauthKey")
            private var oauthKey: String? = null

            @SerializedName("provider")
            var provider: String? = null
                private set

            @SerializedName("refreshToken")
            var refreshToken: String? = null
                private set

            @SerializedName("verified")
            private var verified: Boolean? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Attributes) return false

                if (accessToken != other.accessToken) return false
                if (email != other.email) return false
                if (provider != other.provider) return false
                if (refreshToken != other.refreshToken) return false
                if (verified != other.verified) return false
                if (oauthKey != other.oauthKey) return false

                return true
            }

            /**
             * The hash order differs from the declaration order, with verified before oauthKey,
             * but it covers the same fields as equals. A null field adds 0, so with only email set
             * to "a" the steps give 97, 3007, 93217, 2889727 and finally 89581537.
             */
            override fun hashCode(): Int {
                var result = accessToken?.hashCode() ?: 0
                result = 31 * result + (email?.hashCode() ?: 0)
                result = 31 * result + (provider?.hashCode() ?: 0)
                result = 31 * result + (refreshToken?.hashCode() ?: 0)
                result = 31 * result + (verified?.hashCode() ?: 0)
                result = 31 * result + (oauthKey?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Attributes(accessToken=$accessToken, email=$email, provider=$provider, refreshToken=$refreshToken, verified=$verified, oauthKey=$oauthKey)"
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginModel) return false

        if (data != other.data) return false

        return true
    }

    /**
     * With no data object the hash is 0, which matches equals treating two LoginModels with null
     * data as equal.
     */
    override fun hashCode(): Int = data?.hashCode() ?: 0

    override fun toString(): String {
        return "LoginModel(data=$data)"
    }
}
