/*
 * Immutable holder for cart messages: applied-promo messages, one required command message, and an
 * optional list of per-item message maps keyed by string.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class MessagesData(
    val appliedPromoMessages: List<AppliedPromoMessageData>,
    val commandMessage: CommandMessageData,
    val itemMessages: List<Map<String, ItemMessagesData>>?
)
