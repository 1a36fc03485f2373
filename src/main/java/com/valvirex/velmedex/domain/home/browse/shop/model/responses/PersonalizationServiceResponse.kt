/*
 * Pairs two nullable preference strings with a non-null CustomerAccount.
 */
package com.valvirex.velmedex.domain.home.browse.shop.model.responses

data class PersonalizationServiceResponse(
    val divisonPreference: String?,
    val categoryPreference: String?,
    val customerAccount: CustomerAccount
)
