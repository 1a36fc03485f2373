/*
 * Picks the single cart message to show: the first message from the response, or an info message
 * built from a default text.
 */
package com.valvirex.velmedex.domain.home.shared.buy

import com.valvirex.velmedex.domain.home.buy.cart.model.CartMessageData

class GetCartMessagesUseCase() {
    fun getMessageFromCartMessagesResponse(
        cartMessagesResponse: List<CartMessageData>?,
        defaultMessage: String
    ): CartMessageData {
        // Both null and empty lists take the default branch; any messages after the first are
        // ignored.
        return if (!cartMessagesResponse.isNullOrEmpty()) {
            CartMessageData(
                type = cartMessagesResponse.first().type,
                message = cartMessagesResponse.first().message
            )
        } else {
            CartMessageData(
                type = INFO_MESSAGE_TYPE,
                message = defaultMessage
            )
        }
    }
}

private const val INFO_MESSAGE_TYPE = "info"
