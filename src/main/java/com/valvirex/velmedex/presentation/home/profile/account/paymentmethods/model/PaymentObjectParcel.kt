package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * expiration is "MM/YY", or empty when the method carries no expiration date.
 */
@Parcelize
data class PaymentObjectParcel(
    val cardType: String?,
    val lastFour: String,
    val billingAddress: BillingAddressParcel,
    val validatedCvv: Boolean,
    val headlessCardType: String,
    val brandCard: String,
    val isDefault: Boolean,
    val expiration: String,
    val temporary: Boolean
) : Parcelable
