/*
 * Holds a required first and last name and an optional phone.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class PickUpInfo(
    val firstName: String,
    val lastName: String,
    val phone: String?
)
