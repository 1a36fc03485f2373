/*
 * Wraps an optional Padding, so null can appear at either level.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class Styling(
    val padding: Padding?
)
