/*
 * Immutable group of promo id, message text and click details, all required non-null strings.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class AppliedPromoMessageData (val promoClickDetails: String,
                                    val promoId: String,
                                    val promoMsg: String)
