package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A saved payment method as the edit-card screen receives it (nav argument cardInfo).
 */
@Parcelize
data class PaymentMethodInfo(
    val paymentObject: PaymentObjectParcel,
    val id: String
) : Parcelable
