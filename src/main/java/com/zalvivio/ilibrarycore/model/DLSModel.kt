/*
 * Describes a JSON response that Gson maps into a data block and a meta block, each field bound to
 * the key named in its SerializedName annotation. Data holds service URLs plus per-platform client
 * id and secret objects, and Meta holds a status code. Private fields are still filled and still
 * count in equals, hashCode and toString.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName

data class DLSModel(
    @SerializedName("data")
    val data: Data,
    @SerializedName("meta")
    val meta: Meta
) {
    /**
     * Gson fills these fields by reflection, so a key missing from the JSON leaves a field null
     * even though its Kotlin type is non-null.
     */
    data class Data(
        @SerializedName("mccp_agent_url")
        val mccpAgentUrl: String,
        @SerializedName("howto")
        private val howto: String,
        @SerializedName("link")
        private val link: String,
        @SerializedName("base_url")
        val baseUrl: String,
        @SerializedName("base_url2")
        val baseUrl2: String,
        @SerializedName("client_id")
        private val clientId: ClientId,
        @SerializedName("storageclient_url")
        val storageclientUrl: String,
        @SerializedName("edoo_web_url")
        val edooWebUrl: String,
        @SerializedName("faq")
        private val faq: String,
        @SerializedName("name")
        private val name: String,
        @SerializedName("school_register_url")
        val schoolRegisterUrl: String,
        @SerializedName("storage_url")
        val storageUrl: String,
        @SerializedName("id")
        private val id: String,
        @SerializedName("sn")
        private val sn: String,
        @SerializedName("client_secret")
        private val clientSecret: ClientSecret,
        @SerializedName("graphql_url")
        private val graphqlUrl: String
    )

    /**
     * Holds one string per platform, keyed desktop, android and ios; ClientSecret below has the
     * same shape.
     */
    data class ClientId(
        @SerializedName("desktop")
        private val desktop: String,
        @SerializedName("android")
        private val android: String,
        @SerializedName("ios")
        private val ios: String
    )

    data class ClientSecret(
        @SerializedName("desktop")
        private val desktop: String,
        @SerializedName("android")
        private val android: String,
        @SerializedName("ios")
        private val ios: String
    )

    data class Meta(
        @SerializedName("confirm")
        private val confirm: String,
        @SerializedName("code")
        val code: Int
    )
}
