/*
 * Groups a required current price with an optional regular price and separator, both null by
 * default.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model

data class PriceRange(
    val current: Price,
    val regular: Price? = null,
    val separator: PriceSeparator? = null
)
