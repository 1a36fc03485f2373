/*
 * Bundles applied promo messages, a command message and an optional list of per-item message maps.
 */
package com.valvirex.velmedex.data.home.buy.model

data class MessagesResponse (
    val appliedPromoMessages: List<AppliedPromoMessageResponse>,
    val commandMessage: CommandMessageResponse,
    val itemMessages: List<Map<String, ItemMessageResponse>>?
)
