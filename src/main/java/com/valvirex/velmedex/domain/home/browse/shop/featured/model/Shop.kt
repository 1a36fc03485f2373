/*
 * Wraps a single nullable flag saying whether a shop is displayed.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class Shop(
    val display: Boolean?
)
