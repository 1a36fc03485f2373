/*
 * Wraps a gift message's text under the JSON key message_text for Gson.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeGiftMessage(
    @SerializedName("message_text") val messageText: String
)
