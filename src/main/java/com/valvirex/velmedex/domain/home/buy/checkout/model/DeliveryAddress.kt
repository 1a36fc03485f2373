/*
 * Immutable value holding a recipient's name, postal address, phone, and two verification fields,
 * all as non-null strings.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class DeliveryAddress(
    val firstName: String,
    val lastName: String,
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val state: String,
    val country: String,
    val postalCode: String,
    val phone: String,
    val verificationStatus: String,
    val deliveryPointValidation: String
)
