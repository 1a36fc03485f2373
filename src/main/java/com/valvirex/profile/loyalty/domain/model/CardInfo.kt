/*
 * Holds a card's status, brand and channel, each a nullable String.
 */
package com.valvirex.profile.loyalty.domain.model

data class CardInfo(
    val status: String?,
    val brand: String?,
    val channel: String?
)
