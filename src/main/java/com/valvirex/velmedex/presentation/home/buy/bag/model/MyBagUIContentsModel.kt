/*
 * Immutable bag-screen state: three item lists split by status, free-shipping figures, totals,
 * PayPal availability and checkout label.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.model

import androidx.annotation.Keep
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

@Keep
data class MyBagUIContentsModel(
    val myBagItems: List<MyBagUIModel>,
    val savedItems: List<MyBagUIModel>,
    val outOfStockItems: List<MyBagUIModel>,
    val isFreeShipping: Boolean,
    val freeShippingThreshold: Double,
    val bagType: String,
    val bagEstimatedTotal: Double,
    val costUntilFreeShipping: Double,
    val markdownSubTotal: Double,
    val isPaypalAvailableForBag: Boolean,
    val checkoutButtonText: String
)
