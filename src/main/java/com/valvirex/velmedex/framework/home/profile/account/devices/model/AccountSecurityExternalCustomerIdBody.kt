package com.valvirex.velmedex.framework.home.profile.account.devices.model

import mc0.c_2

/**
 * Holds one non-null external customer ID with no default value, so every construction must supply
 * it.
 */
data class AccountSecurityExternalCustomerIdBody (
    @c_2("external_customer_id")
    val externalCustomerId: String
)
