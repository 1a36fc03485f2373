/*
 * Holds a command status, a save-for-later flag as text, and a line-item index.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class CommandMessageData(
    val commandStatus: String,
    val isSaveForLaterItem: String,
    val lineItemIndex: Int
)
