package com.valvirex.velmedex.framework.home.profile.account.devices.model

import mc0.c_2

/**
 * Both fields are non-null Strings, and status is not checked against any fixed set here.
 */
data class RevocationResponse(
    @c_2("external_customer_id")
    val externalCustomerId: String,
    val status: String
)
