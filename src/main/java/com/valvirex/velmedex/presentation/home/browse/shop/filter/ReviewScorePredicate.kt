/*
 * Selects tags whose filterKey is REVIEWSCORE, by enum equality, for use as a
 * (HorizontalFilterTag) -> Boolean predicate.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import browse.filter.HorizontalFilterTag

internal object ReviewScorePredicate : Function1 <HorizontalFilterTag, Boolean> {
    override fun invoke(filterTag: HorizontalFilterTag): Boolean {
        return filterTag.filterKey == FilterKey.REVIEWSCORE
    }
}
