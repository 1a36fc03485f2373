/*
 * Revocation reply read by Gson: the identifier comes from JSON key external_customer_id, and
 * status from its own property name.
 */
package com.valvirex.velmedex.framework.home.profile.account.devices.model

import com.google.gson.annotations.SerializedName

data class RevocationResponse(
    @SerializedName("external_customer_id")
    val externalCustomerId: String,
    val status: String
)
