/*
 * Links a hotspot's name to a category id, both required and non-null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class MenuHotspot(
    val name: String,
    val categoryId: String
)
