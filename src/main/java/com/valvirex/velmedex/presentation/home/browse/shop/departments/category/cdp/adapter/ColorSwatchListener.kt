package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

import com.valvirex.velmedex.domain.home.browse.search.model.ColorModel

/**
 * Interface to handle clicking on a swatch item.
 */
interface ColorSwatchListener {
    /**
     * Called when a color is selected.
     * @param color new color.
     * @param position Position of the item in adapter's index.
     */
    fun onColorSelected(color: ColorModel, position: Int)
}
