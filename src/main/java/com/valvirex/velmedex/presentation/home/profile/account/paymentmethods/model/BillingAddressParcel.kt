package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Billing address of a saved payment method; only the first name is always present.
 */
@Parcelize
data class BillingAddressParcel(
    val id: String?,
    val firstName: String,
    val lastName: String?,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val zip: String?,
    val phone: String?,
    val hasDefaultShippingAddress: Boolean,
    val hasDefaultBillingAddress: Boolean
) : Parcelable
