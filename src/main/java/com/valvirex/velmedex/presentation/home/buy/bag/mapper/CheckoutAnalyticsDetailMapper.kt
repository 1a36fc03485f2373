/*
 * Packs an item's price, optional sale price and adjustments into the Parcelable used for checkout
 * analytics. Each adjustment's conversion is handed to CartItemParcelableMapper.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.mapper

import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutAnalyticsDetailParcelable
import com.valvirex.velmedex.presentation.home.shared.mapper.CartItemParcelableMapper

class CheckoutAnalyticsDetailMapper(
    private val cartItemParcelableMapper: CartItemParcelableMapper
) {

    fun toCheckoutAnalyticsDetailParcelable(
        price: Double,
        salePrice: Double?,
        adjustments: List<Adjustment>
    ): CheckoutAnalyticsDetailParcelable =
        CheckoutAnalyticsDetailParcelable(
            price,
            salePrice,
            adjustments.map {
                // Adjustment order is kept, and an empty list yields an empty list.
                cartItemParcelableMapper.toAdjustmentParcelable(it)
            }
        )
}
