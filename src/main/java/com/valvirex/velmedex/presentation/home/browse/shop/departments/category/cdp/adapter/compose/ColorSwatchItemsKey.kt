/*
 * Maps a position to an item key by passing it and the color at that position to key; an
 * out-of-range position throws.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.compose

import com.valvirex.velmedex.domain.home.browse.search.model.ColorModel

class ColorSwatchItemsKey(
    private val key: (Int, ColorModel) -> Any,
    private val items: List<ColorModel>,
) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        return key.invoke(p1, items[p1])
    }
}
