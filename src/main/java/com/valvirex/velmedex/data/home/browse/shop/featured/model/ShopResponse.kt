/*
 * Holds a single nullable display flag, so an absent value stays distinct from false.
 */
package com.valvirex.velmedex.data.home.browse.shop.featured.model

data class ShopResponse(
    val display: Boolean?,
)
