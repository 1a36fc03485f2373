/*
 * Orders ImageURLModel elements by ascending imageId through compareValues, with null ids, if any,
 * first; any other element type fails the cast.
 */
package com.valvirex.velmedex.presentation.home.browse.pdps.mapper

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ImageURLModel

class `ProductDetailUiMapper$findCarouselPositionWithSizeColor$$inlined$sortedBy$1`<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as ImageURLModel).imageId, (b as ImageURLModel).imageId)
    }
}
