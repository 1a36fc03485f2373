/*
 * Groups a transaction's reference, payment, cart, locale and customer details as strings; only
 * loyaltyStatus is optional, defaulting to null.
 */
package com.valvirex.velmedex.support.rokt

import androidx.annotation.Keep

@Keep
 data class ROKTAttributes(
    val referenceId: String,
    val email: String,
    val paymentType: String,
    val amount: String,
    val cartItems: String,
    val country: String,
    val language: String,
    val currency:String,
    val firstName: String,
    val lastName: String,
    val zipCode: String,
    val cardStatus: String,
    val loyaltyMember: String,
    val loyaltyStatus: String? = null,
)
