/*
 * Sorts ImageURLModel values by imageId, smallest first, with nulls ahead of other values if
 * present; casting any other type throws ClassCastException.
 */
package com.valvirex.velmedex.presentation.home.browse.pdps.mapper

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ImageURLModel

class `ProductDetailUiMapper$findCarouselPositionWithSizeColor$$inlined$sortedBy$2`<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as ImageURLModel).imageId, (b as ImageURLModel).imageId)
    }
}
