/*
 * Groups the subject, email and body strings into one immutable value.
 */
package com.valvirex.velmedex.domain.home.shared.account.customer.model

data class CustomerServiceEmail(
    val subject: String,
    val email: String,
    val body: String
)
