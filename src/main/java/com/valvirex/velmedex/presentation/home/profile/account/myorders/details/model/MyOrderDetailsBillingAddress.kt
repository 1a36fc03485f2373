/*
 * Holds an order's billing address section; every field is nullable, so any line may be missing.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model

import androidx.annotation.Keep

@Keep
data class MyOrderDetailsBillingAddress(
    val sectionTitle: String?,
    val personName: String?,
    val addressInfo: String?,
    val cityInfo: String?,
    val phoneNumber: String?
)
