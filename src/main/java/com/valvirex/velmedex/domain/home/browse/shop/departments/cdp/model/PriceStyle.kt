/*
 * Enumerates the styles a Price can carry; every Price must have exactly one.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model

enum class PriceStyle {
    NORMAL,
    STRIKE_THROUGH,
    SALE,
    ATHLETA_SALE,
}
