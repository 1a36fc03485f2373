package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model

import androidx.annotation.Keep

/**
 * Data class for containing the data used for the summary
 */
@Keep
data class CancelSummaryRelease(
    val itemCount: Int,
    val itemTotalCount: Int,
    val subTotal: Double,
    val tax: Double,
    val total: Double,
    val totalAdjustment: Double,
    val totalReturned: Double,
    val shippingAmount: Double
)
