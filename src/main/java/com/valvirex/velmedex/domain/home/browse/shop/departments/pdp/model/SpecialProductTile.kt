/*
 * Holds a title and subtitle, both defaulting to empty strings.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class SpecialProductTile(
    val title: String = "",
    val subtitle: String = ""
)
