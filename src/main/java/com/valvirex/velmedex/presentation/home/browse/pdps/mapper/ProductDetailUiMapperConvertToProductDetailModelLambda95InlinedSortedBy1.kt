/*
 * Orders MarketingFlags elements by ascending positionNumber through compareValues, with null
 * positions, if any, first; any other element type fails the cast.
 */
package com.valvirex.velmedex.presentation.home.browse.pdps.mapper

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.MarketingFlags

class `ProductDetailUiMapper$convertToProductDetailModel$lambda$95$$inlined$sortedBy$1`<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as MarketingFlags).positionNumber, (b as MarketingFlags).positionNumber)
    }
}
