/*
 * Wraps a single nullable display flag, so readers must handle null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class Favourites(
    val display: Boolean?
)
