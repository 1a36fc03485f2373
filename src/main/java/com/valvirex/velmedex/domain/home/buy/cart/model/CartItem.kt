/*
 * Holds one cart line as an immutable value: product, SKU, quantity and its cap, prices, totals
 * and checkout adjustments.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment

/**
 * Only itemSavings and totalPriceAndPoints have defaults; every other argument, nullable or not,
 * must be passed.
 */
data class CartItem(
    val id: String,
    val product: ProductData,
    val shipToNode: String?,
    val quantity: Int,
    val maxAllowedQuantity: Int,
    val isRestrictedItem: Boolean,
    val sku: SkuData,
    val prices: PricesData,
    val totalPrice: Double,
    val totalDiscountedPrice: Double?,
    val adjustments: List<Adjustment>,
    val thirdPartyDetails: ThirdPartyDetails?,
    val groupId: String?,
    val factoryWebViewUrl: String?,
    val savings: SavingsData?,
    val itemSavings: ItemSavingsData? = null,
    val totalPriceAndPoints: TotalPriceAndPoints? = null
)
