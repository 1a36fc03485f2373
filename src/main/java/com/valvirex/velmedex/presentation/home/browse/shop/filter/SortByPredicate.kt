/*
 * Singleton predicate that keeps only tags whose filterKey is SORTBY, comparing enum constants
 * directly.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import browse.filter.HorizontalFilterTag

internal object SortByPredicate : Function1 <HorizontalFilterTag, Boolean> {
    override fun invoke(p1: HorizontalFilterTag): Boolean {
        return p1.filterKey == FilterKey.SORTBY
    }

}
