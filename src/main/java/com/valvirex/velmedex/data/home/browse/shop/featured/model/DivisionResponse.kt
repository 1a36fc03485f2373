/*
 * Describes one division through nullable string fields for ids, names, images and category links.
 */
package com.valvirex.velmedex.data.home.browse.shop.featured.model

data class DivisionResponse(
    val id: String?,
    val name: String?,
    val image: String?,
    val heroImage: String?,
    val heroCategory: String?,
    val categoryId: String?,
    val defaultDivision: String?,
    val divisionPreferenceId: String?,
)
