/*
 * Card details, which here are only the required alternate identifiers.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

data class CardInfo(
    val alternate_ids: AlternateIds
)
