/*
 * Groups a list of message strings under one info type string.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class InfoMessageData(
    val infoType: String,
    val messages: List<String>
)
