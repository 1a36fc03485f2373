/*
 * Holds a single headline text with an optional bold flag that may be left out.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class BannerHeadline(
    val text: String,
    val bold: Boolean? = null,
)
