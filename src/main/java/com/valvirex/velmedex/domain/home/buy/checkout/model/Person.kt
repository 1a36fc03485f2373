/*
 * Holds contact fields, all nullable, with email defaulting to null when omitted.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class Person(
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val email: String? = null
)
