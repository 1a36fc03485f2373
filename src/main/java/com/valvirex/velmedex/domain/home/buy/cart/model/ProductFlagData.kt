/*
 * A product flag with a type string, optional raw messages, required display messages and optional
 * info.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class ProductFlagData(
    val flagType: String,
    val messages: List<String>? = null,
    val displayMessages: List<String>,
    val infoMessage: InfoMessageData?
)
