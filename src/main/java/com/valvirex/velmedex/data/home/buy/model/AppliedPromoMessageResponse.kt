/*
 * Carries a promo's id, message and click details as three required strings.
 */
package com.valvirex.velmedex.data.home.buy.model

data class AppliedPromoMessageResponse(
    val promoClickDetails: String,
    val promoId: String,
    val promoMsg: String
)
