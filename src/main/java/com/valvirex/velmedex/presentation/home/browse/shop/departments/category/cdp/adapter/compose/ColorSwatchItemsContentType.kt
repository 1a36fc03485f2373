/*
 * Reports a content type per color position; reading items first makes a position outside the list
 * throw IndexOutOfBoundsException before null is returned.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.compose

import com.valvirex.velmedex.domain.home.browse.search.model.ColorModel

class ColorSwatchItemsContentType(
    private val items: List<ColorModel>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        items[p1]
        // Every item shares the null content type.
        return null
    }
}
