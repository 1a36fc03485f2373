/*
 * Holds a single nullable display flag, so null differs from false.
 */
package com.valvirex.velmedex.data.home.browse.shop.featured.model

data class FavouritesResponse(
    val display: Boolean?
)
