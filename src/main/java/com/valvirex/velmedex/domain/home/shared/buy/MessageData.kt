/*
 * Pairs the cart messages with the fallback text used when none exist.
 */
package com.valvirex.velmedex.domain.home.shared.buy

import com.valvirex.velmedex.domain.home.buy.cart.model.CartMessageData

data class MessageData(val cartMessages: List<CartMessageData>, val defaultMessage: String)
