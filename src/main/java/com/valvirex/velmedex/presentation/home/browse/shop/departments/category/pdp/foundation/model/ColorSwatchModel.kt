/*
 * Holds one color swatch's image URL and id, an optional label, and flags for selected and
 * unavailable.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.model

data class ColorSwatchModel(
    val colorUrl: String,
    val colorId: String = "-1",
    val colorLabel: String? = null,
    val isSelected: Boolean = false,
    val isUnavailable: Boolean = false
)
