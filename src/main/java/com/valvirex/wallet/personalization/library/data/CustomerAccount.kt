/*
 * Account part of a personalization response. associate defaults to false when omitted but may
 * still be null.
 */
package com.valvirex.wallet.personalization.library.data

data class CustomerAccount(
    val firstName: String?,
    val associate: Boolean? = false
)
