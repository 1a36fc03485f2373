/*
 * Gson model for an order header: identity, brand, market and locale, an express-checkout flag and
 * any order-level promotions.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeOrder(
    @SerializedName("order_number") val orderNumber: String,
    @SerializedName("order_date") val orderDate: String,
    @SerializedName("brand") val brand: String,
    @SerializedName("market") val market: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("locale") val locale: String,
    @SerializedName("express_checkout") val expressCheckout: Boolean,
    @SerializedName("order_promotions") val orderPromotions: List<CompositeOrderPromotion>? = null
)
