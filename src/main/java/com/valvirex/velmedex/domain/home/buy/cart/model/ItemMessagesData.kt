/*
 * Holds back-order and return message text for one SKU id.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class ItemMessagesData(
    val skuId: String,
    val backOrderStatusMessage: String,
    val returnMessage: String
)
