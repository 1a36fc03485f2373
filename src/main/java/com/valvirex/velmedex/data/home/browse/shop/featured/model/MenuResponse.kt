/*
 * Holds one menu entry with a required name and category id.
 */
package com.valvirex.velmedex.data.home.browse.shop.featured.model

data class MenuResponse(
    val name: String,
    val categoryId: String
)
