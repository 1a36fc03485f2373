package com.valvirex.velmedex.domain.home.browse.shop.featured.model

/**
 *
 * contains required data to show on menu list item
 */
data class Menu(
    val name: String,
    val categoryId: String,
)
