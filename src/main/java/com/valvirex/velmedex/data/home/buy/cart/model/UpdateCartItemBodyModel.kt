/*
 * Request body for changing one cart item; every field is optional and defaults to null.
 */
package com.valvirex.velmedex.data.home.buy.cart.model

data class UpdateCartItemBodyModel(
    val skuId: String? = null,
    val quantity: Int? = null,
    val switchToShip: Boolean? = null,
    val storeId: String? = null,
    val shipToNode: String? = null,
    val status: String? = null,
)
