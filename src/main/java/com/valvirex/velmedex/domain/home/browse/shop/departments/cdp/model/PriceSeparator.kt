/*
 * Enumerates the separator values a PriceRange can carry; null there means none is set.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model

enum class PriceSeparator {
    LINE_BREAK,
    SPACE,
    DASH,
}
