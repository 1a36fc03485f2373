/*
 * Pairs an optional error with required card info for one availability entry.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

data class Card(
    val error: ErrorModel?,
    val card_info: CardInfo
)
