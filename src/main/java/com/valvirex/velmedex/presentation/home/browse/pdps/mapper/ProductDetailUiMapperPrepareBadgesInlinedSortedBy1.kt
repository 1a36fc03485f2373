/*
 * Orders Badge elements by ascending positionNumber, nulls first if present; non-Badge elements
 * throw on the cast.
 */
package com.valvirex.velmedex.presentation.home.browse.pdps.mapper

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Badge

class `ProductDetailUiMapper$prepareBadges$$inlined$sortedBy$1`<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as Badge).positionNumber, (b as Badge).positionNumber)
    }
}
