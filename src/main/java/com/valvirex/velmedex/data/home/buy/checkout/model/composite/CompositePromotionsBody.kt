/*
 * Pairs a draft order ID with promo codes as a request body that can be used wherever a
 * CheckoutPromotionsBody is expected.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositePromotionsBody(
    @SerializedName("draft_order_id")
    val draftOrderId: String,

    @SerializedName("promo_codes")
    val promoCodes: List<String>
) : CheckoutPromotionsBody
