/*
 * Orders ProductOptionsModel elements by ascending sortOrder using compareValues, nulls first if
 * present; other element types fail the cast.
 */
package com.valvirex.velmedex.presentation.home.browse.pdps.mapper

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ProductOptionsModel

class `ProductDetailUiMapper$prepareSizeOptionsByVariant$$inlined$sortedBy$1`<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as ProductOptionsModel).sortOrder, (b as ProductOptionsModel).sortOrder)
    }
}
