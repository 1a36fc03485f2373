/*
 * Holds a delivery address with recipient name, phone and verification results; every field is a
 * non-null String.
 */
package com.valvirex.velmedex.data.home.buy.model

data class DeliveryAddressResponse(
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
