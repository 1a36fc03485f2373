/*
 * Tooltip product data with two derived checks.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.model

data class ObrezaTooltipModel(
    val imageUrl: String?,
    val title: String,
    val regularPrice: Int,
    val discountPrice: Int? = null,
    val productId: String = "",
    val link: String
) {
    /**
     * Titles of 12 or more characters count as long; 11 does not.
     */
    fun titleIsLong(): Boolean = title.length > 11
    fun hasImage(): Boolean = !imageUrl.isNullOrEmpty()
}
