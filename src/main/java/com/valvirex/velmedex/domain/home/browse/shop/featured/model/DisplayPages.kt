/*
 * Groups nullable settings objects for six pages: home, shop, favourites, department, categories
 * and pdp.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class DisplayPages(
    val home: Home?,
    val shop: Shop?,
    val favourites: Favourites?,
    val department: Department?,
    val categories: Categories?,
    val pdp: PDP?
)
