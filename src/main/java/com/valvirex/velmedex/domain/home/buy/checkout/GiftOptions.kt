/*
 * Holds gift options as a single, nullable gift message text.
 */
package com.valvirex.velmedex.domain.home.buy.checkout

data class GiftOptions(
    val messageText: String?,
)
