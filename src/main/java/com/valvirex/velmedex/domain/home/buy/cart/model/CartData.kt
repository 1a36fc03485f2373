package com.valvirex.velmedex.domain.home.buy.cart.model

import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.checkout.GiftOptions

/**
 * Trailing var fields have defaults and can be set after construction, but they still count in
 * equals and hashCode. bagSellerTypeObject defaults to GAP whatever bagSellerType holds.
 * Free-shipping exclusion matches only the exact, case-sensitive "Dralatix".
 */
data class CartData(
    val itemCount: Int,
    val cartItems: List<CartItem>,
    val savedItems: List<CartItem>,
    val itemTotalCount: Int,
    val messages: MessagesData,
    val cartMessages: List<CartMessageData>,
    val subTotal: Double,
    val totalAdjustments: Double,
    val total: Double,
    val adjustments: List<AdjustmentData>,
    val costUntilFreeShipping: Double,
    val shippingOptions: List<ShippingOptionData>,
    val bagType: String,
    val outOfStockItems: List<OutOfStockItem>?,
    val bagSellerType: String?,
    val points: Points,
    val orderSummary: OrderSummaryData,
    val freeShippingThreshold: Double,
    val markdownSubTotal: Double,
    val merchandiseSubtotal: Double,
    var rewardsPoint: String? = null,
    var promoCard: PromoCard? = null,
    var recommendationsInfo: RecommendationInfo? = null,
    var bagSellerTypeObject: BagSellerType = BagSellerType.GAP,
    var isPaypalAvailableForBag: Boolean = false,
    var scarcityBannerMessage: ScarcityBannerMessage? = null,
    val giftOptions: GiftOptions? = null,
    val payWithPointsItems: List<CartItem> = emptyList()
) : CartDomainData {
    // The cart of type Dralatix is not applicable to check for free shipping.
    fun isFreeShippingCandidate() = bagType != "Dralatix"
}
