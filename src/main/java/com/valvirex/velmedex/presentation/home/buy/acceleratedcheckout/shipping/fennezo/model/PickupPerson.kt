/*
 * The person who collects the order at a confirmed collection point.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.model

data class PickupPerson(
    val firstName: String,
    val lastName: String,
    val phone: String
)
