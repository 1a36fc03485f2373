/*
 * Records the reward points redeemed against one SKU line, for Gson.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * The sku key maps to skuId; the points and their amount are whole numbers, not strings.
 */
data class CompositeItemRewardPoints(
    @SerializedName("sku") val skuId: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("product_description") val productDescription: String,
    @SerializedName("points_redeemed") val pointsRedeemed: Int,
    @SerializedName("points_redeemed_amount") val pointsRedeemedAmount: Int
)
