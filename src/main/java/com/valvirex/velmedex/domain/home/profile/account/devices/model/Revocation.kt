/*
 * Pairs a customer id with a revocation status string, both non-null.
 */
package com.valvirex.velmedex.domain.home.profile.account.devices.model

data class Revocation(
    val externalCustomerId: String,
    val status: String
)
