/*
 * Holds a person's first and last name, phone and email, each of which may be null.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model

data class Person(
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val emailAddress: String?,
)
