/*
 * Sorts MarketingFlags by positionNumber, lowest first, with nulls ahead if present; any other
 * element type throws ClassCastException on the cast.
 */
package com.valvirex.velmedex.presentation.home.browse.pdps.mapper

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.MarketingFlags

class `ProductDetailUiMapper$prepareMarketingTags$$inlined$sortedBy$1`<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as MarketingFlags).positionNumber, (b as MarketingFlags).positionNumber)
    }
}
