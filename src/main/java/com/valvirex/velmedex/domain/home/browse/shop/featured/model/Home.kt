/*
 * Holds one nullable display flag; callers must also handle null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class Home(
    val display: Boolean?
)
