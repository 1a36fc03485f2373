/*
 * Immutable value for one cart line, combining a product, its SKU, a quantity with an allowed
 * maximum, and nested price, savings and adjustment values.
 */
package com.valvirex.velmedex.data.home.buy.model

/**
 * Only the last three properties default to null, so constructor calls may omit just those three.
 */
data class CartItemResponse(
    val adjustments: List<AdjustmentResponse>,
    val autoAdded: Boolean,
    val isRestrictedItem: Boolean,
    val id: String,
    val product: ProductResponse,
    val quantity: Int,
    val maxAllowedQuantity: Int,
    val shipToNode: String?,
    val sku: SkuResponse,
    val totalDiscountedPrice: Double?,
    val totalPrice: Double,
    val thirdPartyDetails: ThirdPartyDetailsResponse?,
    val groupId: String?,
    val factoryWebViewUrl: String?,
    val savings: SavingsResponse?,
    val prices: PricesResponse? = null,
    val itemSavings: ItemSavingsResponse? = null,
    val totalPriceAndPoints: TotalPriceAndPointsResponse? = null
)
