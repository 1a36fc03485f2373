/*
 * Holds a customer's email and whether the session expired; both may be null.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model

data class CustomerResponse(
    val email: String?,
    val sessionExpired: Boolean?,
)
