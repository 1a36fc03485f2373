/*
 * Sorts ProductOptionsModel values by sortOrder, lowest first and nulls ahead if present; a
 * non-ProductOptionsModel element throws ClassCastException.
 */
package com.valvirex.velmedex.presentation.home.browse.pdps.mapper

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ProductOptionsModel

class `ProductDetailUiMapper$prepareSizeOptionsByVariant$lambda$123$$inlined$sortedBy$1`<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as ProductOptionsModel).sortOrder, (b as ProductOptionsModel).sortOrder)
    }
}
