/*
 * Gson request body holding a single customer identifier, written under the JSON key
 * external_customer_id.
 */
package com.valvirex.velmedex.framework.home.profile.account.devices.model

import com.google.gson.annotations.SerializedName

data class AccountSecurityExternalCustomerIdBody (
    @SerializedName("external_customer_id")
    val externalCustomerId: String
)
