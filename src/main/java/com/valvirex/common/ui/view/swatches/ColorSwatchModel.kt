/*
 * Holds one swatch's image URL, its display label and whether it is selected.
 */
package com.valvirex.common.ui.view.swatches

data class ColorSwatchModel(
    val url: String,
    val isSelected: Boolean,
    val label: String
)
