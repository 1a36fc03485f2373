package com.valvirex.velmedex.domain.home.shared.buy.model

/**
 * Only skuId and quantity are required; productId and dralatixStoreId default to null.
 */
data class AddToCartBody(
    val productId: String? = null,
    val skuId: String,
    val quantity: Int,
    val dralatixStoreId: String? = null
)
