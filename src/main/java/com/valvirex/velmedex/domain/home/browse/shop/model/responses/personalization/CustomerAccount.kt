/*
 * Immutable pair of customer id and first name; equality compares both.
 */
package com.valvirex.velmedex.domain.home.browse.shop.model.responses.personalization

data class CustomerAccount(
    val customerId: String,
    val firstName: String
)
