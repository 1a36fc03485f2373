/*
 * Immutable value of two non-null strings, compared by value.
 */
package com.valvirex.velmedex.domain.home.browse.shop.model.responses

data class CCLevelMarketingFlag(
    val content: String,
    val position: String
)
